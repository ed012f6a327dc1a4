/*
 * Links the TurnInstrumentBOn activity to the framework: build accepts only an empty argument map,
 * and createTask wraps the activity's run in the task ActivityTypes builds.
 */
package gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.generated.activities.instruments.b;

import gov.nasa.jpl.aerie.merlin.framework.RootModel;
import gov.nasa.jpl.aerie.merlin.protocol.model.ActivityMapper;
import gov.nasa.jpl.aerie.merlin.protocol.types.Unit;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.SimpleStates;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.activities.instruments.b.TurnInstrumentBOn;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.generated.ActivityTypes;

import java.util.Map;
import java.util.function.Supplier;

/**
 * Builds TurnInstrumentBOn, which takes no parameters, and the task that runs it.
 */
public final class TurnInstrumentBOnMapper implements ActivityMapper<RootModel<ActivityTypes, SimpleStates>, TurnInstrumentBOn, Unit> {
  @Override
  public TurnInstrumentBOn build(final Map<String, String> arguments) {
    // Any NAME=VALUE argument makes this throw IllegalArgumentException naming the key, before an
    // activity exists.
    ActivityTypes.rejectArguments("TurnInstrumentBOn", arguments);
    return new TurnInstrumentBOn();
  }

  @Override
  public Supplier<Unit> createTask(final RootModel<ActivityTypes, SimpleStates> model, final TurnInstrumentBOn activity) {
    // Instrument B turns on only when the returned Supplier runs; after that the stored data grows
    // by 2.0 per second.
    return ActivityTypes.task(model, activity::run);
  }
}
