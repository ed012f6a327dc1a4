package gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.activities.instruments.a;

import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.SimpleStates;

/**
 * Turns instrument A off, so that it stops recording data.
 */
public final class TurnInstrumentAOff {
  public void run(final SimpleStates states) {
    states.setInstrumentA(false);
  }
}
