// Stand-in for the Merlin framework (see README).
package gov.nasa.jpl.aerie.merlin.protocol.types;

/** The result of an activity that returns nothing. */
public enum Unit {
  UNIT
}
