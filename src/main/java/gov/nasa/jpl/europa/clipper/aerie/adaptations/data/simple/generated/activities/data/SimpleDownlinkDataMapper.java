/*
 * Links the SimpleDownlinkData activity to the framework: build turns a plan's arguments into an
 * activity and refuses any argument, and createTask wraps the activity's run in the shared task
 * from ActivityTypes.
 */
package gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.generated.activities.data;

import gov.nasa.jpl.aerie.merlin.framework.RootModel;
import gov.nasa.jpl.aerie.merlin.protocol.model.ActivityMapper;
import gov.nasa.jpl.aerie.merlin.protocol.types.Unit;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.SimpleStates;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.activities.data.SimpleDownlinkData;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.generated.ActivityTypes;

import java.util.Map;
import java.util.function.Supplier;

/**
 * Builds SimpleDownlinkData, which takes no parameters, and the task that runs it.
 */
public final class SimpleDownlinkDataMapper implements ActivityMapper<RootModel<ActivityTypes, SimpleStates>, SimpleDownlinkData, Unit> {
  @Override
  public SimpleDownlinkData build(final Map<String, String> arguments) {
    // Any argument makes this throw IllegalArgumentException before an activity is made; only an
    // empty map reaches the constructor.
    ActivityTypes.rejectArguments("SimpleDownlinkData", arguments);
    return new SimpleDownlinkData();
  }

  @Override
  public Supplier<Unit> createTask(final RootModel<ActivityTypes, SimpleStates> model, final SimpleDownlinkData activity) {
    // activity::run is passed along without being run; downlinkAll only happens when the returned
    // Supplier is invoked.
    return ActivityTypes.task(model, activity::run);
  }
}
