// Stand-in for the Merlin framework (see README).
package gov.nasa.jpl.aerie.merlin.framework;

import java.util.function.Supplier;

/** A value that is bound only while a piece of code runs. */
public final class Scoped<T> {
  private T value = null;

  private Scoped() {}

  public static <T> Scoped<T> create() {
    return new Scoped<>();
  }

  public T get() {
    if (this.value == null) throw new IllegalStateException("Scoped value read outside its scope");
    return this.value;
  }

  /** Binds value while body runs, then restores what was bound before. */
  public <R> R setWithin(final T value, final Supplier<R> body) {
    final var outer = this.value;
    this.value = value;
    try {
      return body.get();
    } finally {
      this.value = outer;
    }
  }
}
