// Stand-in for the Merlin framework (see README).
package gov.nasa.jpl.aerie.merlin.protocol.model;

import java.util.function.Supplier;

/** Builds activities of one type and the tasks that run them on a model. */
public interface ActivityMapper<Model, Activity, Result> extends InputMapper<Activity> {
  Supplier<Result> createTask(Model model, Activity activity);
}
