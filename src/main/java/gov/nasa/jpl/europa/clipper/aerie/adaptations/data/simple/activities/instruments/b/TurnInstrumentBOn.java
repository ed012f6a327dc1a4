package gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.activities.instruments.b;

import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.SimpleStates;

/**
 * Turns instrument B on, so that it records data until it is turned off.
 */
public final class TurnInstrumentBOn {
  public void run(final SimpleStates states) {
    states.setInstrumentB(true);
  }
}
