package gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.activities.data;

import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.SimpleStates;

/**
 * Downlinks all the data stored on board.
 */
public final class SimpleDownlinkData {
  public void run(final SimpleStates states) {
    states.downlinkAll();
  }
}
