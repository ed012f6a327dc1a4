// Stand-in for the Merlin framework (see README).
package gov.nasa.jpl.aerie.merlin.framework;

import gov.nasa.jpl.aerie.merlin.protocol.driver.Initializer;

import java.util.concurrent.ExecutorService;
import java.util.function.Supplier;

/** Where a model is built. This stand-in keeps no context: the Registrar carries the builder. */
public final class InitializationContext {
  private InitializationContext() {}

  public static <T> T initializing(
      final ExecutorService executor, final Initializer builder, final Supplier<T> supplier) {
    return supplier.get();
  }
}
