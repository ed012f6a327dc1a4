package gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.activities.instruments.a;

import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.SimpleStates;

/**
 * Turns instrument A on, so that it records data until it is turned off.
 */
public final class TurnInstrumentAOn {
  public void run(final SimpleStates states) {
    states.setInstrumentA(true);
  }
}
