/*
 * Gives activity code typed helpers for starting the five activity types as child tasks. Each
 * spawn and Duration-based defer reads the RootModel from the scoped model field. It takes that
 * type's DirectiveTypeId from the model's registry and its mapper from ActivityTypes, has the
 * mapper build the task, and passes id, activity and task to ModelActions. The long-plus-unit
 * defer overloads and call route through those two methods, so changes to lookup belong there.
 */
package gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.generated;

import gov.nasa.jpl.aerie.merlin.framework.ModelActions;
import gov.nasa.jpl.aerie.merlin.framework.RootModel;
import gov.nasa.jpl.aerie.merlin.framework.Scoped;
import gov.nasa.jpl.aerie.merlin.protocol.driver.DirectiveTypeId;
import gov.nasa.jpl.aerie.merlin.protocol.types.Duration;
import gov.nasa.jpl.aerie.merlin.protocol.types.Unit;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.SimpleStates;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.activities.data.SimpleDownlinkData;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.activities.instruments.a.TurnInstrumentAOff;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.activities.instruments.a.TurnInstrumentAOn;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.activities.instruments.b.TurnInstrumentBOff;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.activities.instruments.b.TurnInstrumentBOn;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.generated.activities.data.SimpleDownlinkDataMapper;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.generated.activities.instruments.a.TurnInstrumentAOffMapper;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.generated.activities.instruments.a.TurnInstrumentAOnMapper;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.generated.activities.instruments.b.TurnInstrumentBOffMapper;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.generated.activities.instruments.b.TurnInstrumentBOnMapper;

public class ActivityActions extends ModelActions {
  /**
   * Read on entry by every spawn and defer, so each lookup uses the model held by the current
   * scope rather than a cached copy.
   */
  public static final Scoped<RootModel<ActivityTypes, SimpleStates>> model = Scoped.create();

  /**
   * Private constructor: only the static helpers are used.
   */
  private ActivityActions() {}

  /**
   * Returns whatever String ModelActions.spawn gives back; call passes that same value to waitFor.
   */
  public static String spawn(final SimpleDownlinkData activity) {
    final var model = ActivityActions.model.get();
    final DirectiveTypeId<SimpleDownlinkData, Unit> id = model.registry().gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_activities_data_SimpleDownlinkData;
    final SimpleDownlinkDataMapper mapper = ActivityTypes.gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_generated_activities_data_SimpleDownlinkDataMapper;
    return ModelActions.spawn(
      id,
      activity,
      mapper.createTask(model, activity));
  }
  /**
   * Same lookups as spawn, but ModelActions.defer schedules the task after delay instead of
   * starting it at once.
   */
  public static String defer(final Duration delay, final SimpleDownlinkData activity) {
    final var model = ActivityActions.model.get();
    final DirectiveTypeId<SimpleDownlinkData, Unit> id = model.registry().gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_activities_data_SimpleDownlinkData;
    final SimpleDownlinkDataMapper mapper = ActivityTypes.gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_generated_activities_data_SimpleDownlinkDataMapper;
    return ModelActions.defer(
      delay,
      id,
      activity,
      mapper.createTask(model, activity));
  }
  /**
   * Builds the delay as unit times delay; for example delay 5 with a one-second unit gives a
   * five-second Duration, which then goes to the Duration overload.
   */
  public static String defer(final long delay, Duration unit, final SimpleDownlinkData activity) {
    return defer(unit.times(delay), activity);
  }
  /**
   * Spawns the activity and then waits on the returned value before returning to the caller.
   */
  public static void call(final SimpleDownlinkData activity) {
    ModelActions.waitFor(spawn(activity));
  }
  /**
   * Same spawn pattern; the type parameters of DirectiveTypeId tie the registry field to
   * TurnInstrumentAOff, so a mismatched field will not compile.
   */
  public static String spawn(final TurnInstrumentAOff activity) {
    final var model = ActivityActions.model.get();
    final DirectiveTypeId<TurnInstrumentAOff, Unit> id = model.registry().gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_activities_instruments_a_TurnInstrumentAOff;
    final TurnInstrumentAOffMapper mapper = ActivityTypes.gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_generated_activities_instruments_a_TurnInstrumentAOffMapper;
    return ModelActions.spawn(
      id,
      activity,
      mapper.createTask(model, activity));
  }
  public static String defer(final Duration delay, final TurnInstrumentAOff activity) {
    final var model = ActivityActions.model.get();
    final DirectiveTypeId<TurnInstrumentAOff, Unit> id = model.registry().gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_activities_instruments_a_TurnInstrumentAOff;
    final TurnInstrumentAOffMapper mapper = ActivityTypes.gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_generated_activities_instruments_a_TurnInstrumentAOffMapper;
    return ModelActions.defer(
      delay,
      id,
      activity,
      mapper.createTask(model, activity));
  }
  /**
   * Multiplies unit by delay and reuses the Duration overload for TurnInstrumentAOff.
   */
  public static String defer(final long delay, Duration unit, final TurnInstrumentAOff activity) {
    return defer(unit.times(delay), activity);
  }
  /**
   * Spawn followed by waitFor, so the caller continues only once waitFor returns.
   */
  public static void call(final TurnInstrumentAOff activity) {
    ModelActions.waitFor(spawn(activity));
  }
  /**
   * Registry field and mapper constant for TurnInstrumentAOn; both must name this same class for
   * the typed id to fit.
   */
  public static String spawn(final TurnInstrumentAOn activity) {
    final var model = ActivityActions.model.get();
    final DirectiveTypeId<TurnInstrumentAOn, Unit> id = model.registry().gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_activities_instruments_a_TurnInstrumentAOn;
    final TurnInstrumentAOnMapper mapper = ActivityTypes.gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_generated_activities_instruments_a_TurnInstrumentAOnMapper;
    return ModelActions.spawn(
      id,
      activity,
      mapper.createTask(model, activity));
  }
  public static String defer(final Duration delay, final TurnInstrumentAOn activity) {
    final var model = ActivityActions.model.get();
    final DirectiveTypeId<TurnInstrumentAOn, Unit> id = model.registry().gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_activities_instruments_a_TurnInstrumentAOn;
    final TurnInstrumentAOnMapper mapper = ActivityTypes.gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_generated_activities_instruments_a_TurnInstrumentAOnMapper;
    return ModelActions.defer(
      delay,
      id,
      activity,
      mapper.createTask(model, activity));
  }
  /**
   * Scales unit by delay, then defers through the Duration overload above.
   */
  public static String defer(final long delay, Duration unit, final TurnInstrumentAOn activity) {
    return defer(unit.times(delay), activity);
  }
  /**
   * Blocks the caller through waitFor on the id returned by spawn.
   */
  public static void call(final TurnInstrumentAOn activity) {
    ModelActions.waitFor(spawn(activity));
  }
  /**
   * Spawn pattern for TurnInstrumentBOff, with its own registry field and mapper constant.
   */
  public static String spawn(final TurnInstrumentBOff activity) {
    final var model = ActivityActions.model.get();
    final DirectiveTypeId<TurnInstrumentBOff, Unit> id = model.registry().gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_activities_instruments_b_TurnInstrumentBOff;
    final TurnInstrumentBOffMapper mapper = ActivityTypes.gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_generated_activities_instruments_b_TurnInstrumentBOffMapper;
    return ModelActions.spawn(
      id,
      activity,
      mapper.createTask(model, activity));
  }
  /**
   * Deferred start for TurnInstrumentBOff after the given Duration.
   */
  public static String defer(final Duration delay, final TurnInstrumentBOff activity) {
    final var model = ActivityActions.model.get();
    final DirectiveTypeId<TurnInstrumentBOff, Unit> id = model.registry().gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_activities_instruments_b_TurnInstrumentBOff;
    final TurnInstrumentBOffMapper mapper = ActivityTypes.gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_generated_activities_instruments_b_TurnInstrumentBOffMapper;
    return ModelActions.defer(
      delay,
      id,
      activity,
      mapper.createTask(model, activity));
  }
  /**
   * Converts delay and unit into one Duration before deferring.
   */
  public static String defer(final long delay, Duration unit, final TurnInstrumentBOff activity) {
    return defer(unit.times(delay), activity);
  }
  public static void call(final TurnInstrumentBOff activity) {
    ModelActions.waitFor(spawn(activity));
  }
  /**
   * Spawn pattern for TurnInstrumentBOn, using its registry entry and mapper.
   */
  public static String spawn(final TurnInstrumentBOn activity) {
    final var model = ActivityActions.model.get();
    final DirectiveTypeId<TurnInstrumentBOn, Unit> id = model.registry().gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_activities_instruments_b_TurnInstrumentBOn;
    final TurnInstrumentBOnMapper mapper = ActivityTypes.gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_generated_activities_instruments_b_TurnInstrumentBOnMapper;
    return ModelActions.spawn(
      id,
      activity,
      mapper.createTask(model, activity));
  }
  /**
   * Deferred start for TurnInstrumentBOn after the given Duration.
   */
  public static String defer(final Duration delay, final TurnInstrumentBOn activity) {
    final var model = ActivityActions.model.get();
    final DirectiveTypeId<TurnInstrumentBOn, Unit> id = model.registry().gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_activities_instruments_b_TurnInstrumentBOn;
    final TurnInstrumentBOnMapper mapper = ActivityTypes.gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_generated_activities_instruments_b_TurnInstrumentBOnMapper;
    return ModelActions.defer(
      delay,
      id,
      activity,
      mapper.createTask(model, activity));
  }
  /**
   * Converts delay and unit into one Duration, then defers.
   */
  public static String defer(final long delay, Duration unit, final TurnInstrumentBOn activity) {
    return defer(unit.times(delay), activity);
  }
  /**
   * Spawns TurnInstrumentBOn and waits on the returned id.
   */
  public static void call(final TurnInstrumentBOn activity) {
    ModelActions.waitFor(spawn(activity));
  }
}
