// Stand-in for the Merlin framework (see README).
package gov.nasa.jpl.aerie.merlin.protocol.types;

/** A span of simulated time, counted in microseconds. */
public record Duration(long micros) implements Comparable<Duration> {
  public static final Duration ZERO = new Duration(0);
  public static final Duration SECOND = new Duration(1_000_000);

  public Duration times(final long factor) {
    return new Duration(Math.multiplyExact(this.micros, factor));
  }

  public Duration plus(final Duration other) {
    return new Duration(Math.addExact(this.micros, other.micros));
  }

  public Duration minus(final Duration other) {
    return new Duration(Math.subtractExact(this.micros, other.micros));
  }

  public double inSeconds() {
    return this.micros / (double) SECOND.micros;
  }

  @Override
  public int compareTo(final Duration other) {
    return Long.compare(this.micros, other.micros);
  }
}
