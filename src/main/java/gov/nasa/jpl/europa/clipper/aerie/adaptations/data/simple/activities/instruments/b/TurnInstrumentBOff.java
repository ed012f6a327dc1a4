package gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.activities.instruments.b;

import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.SimpleStates;

/**
 * Turns instrument B off, so that it stops recording data.
 */
public final class TurnInstrumentBOff {
  public void run(final SimpleStates states) {
    states.setInstrumentB(false);
  }
}
