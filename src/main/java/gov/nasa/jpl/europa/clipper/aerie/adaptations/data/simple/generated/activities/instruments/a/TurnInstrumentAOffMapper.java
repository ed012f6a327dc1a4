/*
 * Links the TurnInstrumentAOff activity to the framework: build refuses every argument and returns
 * a new activity, and createTask wraps its run in the task that ActivityTypes builds for all five
 * types.
 */
package gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.generated.activities.instruments.a;

import gov.nasa.jpl.aerie.merlin.framework.RootModel;
import gov.nasa.jpl.aerie.merlin.protocol.model.ActivityMapper;
import gov.nasa.jpl.aerie.merlin.protocol.types.Unit;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.SimpleStates;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.activities.instruments.a.TurnInstrumentAOff;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.generated.ActivityTypes;

import java.util.Map;
import java.util.function.Supplier;

/**
 * Builds TurnInstrumentAOff, which takes no parameters, and the task that runs it.
 */
public final class TurnInstrumentAOffMapper implements ActivityMapper<RootModel<ActivityTypes, SimpleStates>, TurnInstrumentAOff, Unit> {
  @Override
  public TurnInstrumentAOff build(final Map<String, String> arguments) {
    // Throws IllegalArgumentException naming the keys of any arguments, so no activity is built
    // from a plan line that carries NAME=VALUE words.
    ActivityTypes.rejectArguments("TurnInstrumentAOff", arguments);
    return new TurnInstrumentAOff();
  }

  @Override
  public Supplier<Unit> createTask(final RootModel<ActivityTypes, SimpleStates> model, final TurnInstrumentAOff activity) {
    // Nothing changes yet; instrument A is set off only when the returned Supplier runs, with the
    // stored data first brought up to that time.
    return ActivityTypes.task(model, activity::run);
  }
}
