// Stand-in for the Merlin framework (see README).
package gov.nasa.jpl.aerie.merlin.framework;

import gov.nasa.jpl.aerie.merlin.protocol.driver.Initializer;

import java.util.function.Supplier;

/** Hands each resource that a model registers on to the host's Initializer. */
public final class Registrar {
  private final Initializer builder;

  public Registrar(final Initializer builder) {
    this.builder = builder;
  }

  public void resource(final String name, final Supplier<?> value) {
    this.builder.resource(name, value);
  }
}
