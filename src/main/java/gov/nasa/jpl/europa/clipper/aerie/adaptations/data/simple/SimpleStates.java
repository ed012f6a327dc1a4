package gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple;

import gov.nasa.jpl.aerie.merlin.framework.ModelActions;
import gov.nasa.jpl.aerie.merlin.framework.Registrar;
import gov.nasa.jpl.aerie.merlin.protocol.types.Duration;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.common.config.EmptyConfiguration;

/**
 * The states of the model: whether instruments A and B are on, the data stored on board and the
 * data downlinked so far, in megabits. An instrument that is on records data at its fixed rate,
 * so the stored data grows with simulated time.
 */
public final class SimpleStates {
  /** Megabits per second that instrument A records while it is on. */
  public static final double INSTRUMENT_A_RATE = 1.0;
  /** Megabits per second that instrument B records while it is on. */
  public static final double INSTRUMENT_B_RATE = 2.0;

  private boolean instrumentAOn = false;
  private boolean instrumentBOn = false;
  private double dataDownlinked = 0.0;
  // The data stored at lastChange, the time the rate or the stored data last changed.
  private double dataStoredAtLastChange = 0.0;
  private Duration lastChange = ModelActions.now();

  public SimpleStates(final Registrar registrar, final EmptyConfiguration configuration) {
    registrar.resource("instrumentAOn", () -> this.instrumentAOn);
    registrar.resource("instrumentBOn", () -> this.instrumentBOn);
    registrar.resource("dataStored", this::dataStored);
    registrar.resource("dataDownlinked", () -> this.dataDownlinked);
  }

  public double dataStored() {
    final double rate =
        (this.instrumentAOn ? INSTRUMENT_A_RATE : 0.0) + (this.instrumentBOn ? INSTRUMENT_B_RATE : 0.0);
    return this.dataStoredAtLastChange + rate * ModelActions.now().minus(this.lastChange).inSeconds();
  }

  public void setInstrumentA(final boolean on) {
    catchUp();
    this.instrumentAOn = on;
  }

  public void setInstrumentB(final boolean on) {
    catchUp();
    this.instrumentBOn = on;
  }

  /** Sends all stored data down: the stored data drops to zero and the downlinked total grows. */
  public void downlinkAll() {
    catchUp();
    this.dataDownlinked += this.dataStoredAtLastChange;
    this.dataStoredAtLastChange = 0.0;
  }

  // Brings the stored data up to the current time, before the rate or the stored data changes.
  private void catchUp() {
    this.dataStoredAtLastChange = dataStored();
    this.lastChange = ModelActions.now();
  }
}
