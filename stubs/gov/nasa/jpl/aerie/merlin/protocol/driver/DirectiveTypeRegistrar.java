// Stand-in for the Merlin framework (see README).
package gov.nasa.jpl.aerie.merlin.protocol.driver;

import gov.nasa.jpl.aerie.merlin.protocol.model.ActivityMapper;

/** Takes the activity types of a model whose root is of type Model. */
public interface DirectiveTypeRegistrar<Model> {
  <Activity, Result> DirectiveTypeId<Activity, Result> registerDirectiveType(
      String name, ActivityMapper<Model, Activity, Result> mapper);
}
