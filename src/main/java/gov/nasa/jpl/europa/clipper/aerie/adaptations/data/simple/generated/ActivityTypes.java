/*
 * Registers the five activity types with the host and keeps the ids that registration gives back.
 * register builds one instance, whose constructor hands each static mapper to
 * registerDirectiveType under the activity's class name. registerTopics is an instance method, so
 * it can only run on an instance from register; it ties each of those ids to a topic name. Each
 * generated mapper calls rejectArguments from build and task from createTask, so all five share
 * one argument check and one way of running an activity on the model's SimpleStates.
 */
package gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.generated;

import gov.nasa.jpl.aerie.merlin.framework.RootModel;
import gov.nasa.jpl.aerie.merlin.protocol.driver.DirectiveTypeId;
import gov.nasa.jpl.aerie.merlin.protocol.driver.DirectiveTypeRegistrar;
import gov.nasa.jpl.aerie.merlin.protocol.driver.Initializer;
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

import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * The registry of the model's activity types: a mapper for each type, and the directive type id
 * that registering it gave.
 */
public final class ActivityTypes {
  /**
   * The mappers are static, so every ActivityTypes instance shares one of each; the mapper classes
   * have no fields, so sharing them carries no state between models.
   */
  public static final SimpleDownlinkDataMapper gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_generated_activities_data_SimpleDownlinkDataMapper = new SimpleDownlinkDataMapper();
  public static final TurnInstrumentAOffMapper gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_generated_activities_instruments_a_TurnInstrumentAOffMapper = new TurnInstrumentAOffMapper();
  public static final TurnInstrumentAOnMapper gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_generated_activities_instruments_a_TurnInstrumentAOnMapper = new TurnInstrumentAOnMapper();
  public static final TurnInstrumentBOffMapper gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_generated_activities_instruments_b_TurnInstrumentBOffMapper = new TurnInstrumentBOffMapper();
  public static final TurnInstrumentBOnMapper gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_generated_activities_instruments_b_TurnInstrumentBOnMapper = new TurnInstrumentBOnMapper();

  /**
   * Each id is set once, in the constructor, from what registerDirectiveType returns;
   * registerTopics later passes these same objects, so a topic is linked to the id the registrar
   * handed out.
   */
  public final DirectiveTypeId<SimpleDownlinkData, Unit> gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_activities_data_SimpleDownlinkData;
  public final DirectiveTypeId<TurnInstrumentAOff, Unit> gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_activities_instruments_a_TurnInstrumentAOff;
  public final DirectiveTypeId<TurnInstrumentAOn, Unit> gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_activities_instruments_a_TurnInstrumentAOn;
  public final DirectiveTypeId<TurnInstrumentBOff, Unit> gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_activities_instruments_b_TurnInstrumentBOff;
  public final DirectiveTypeId<TurnInstrumentBOn, Unit> gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_activities_instruments_b_TurnInstrumentBOn;

  /**
   * Private, so the only way to get an instance is register, and every instance has all five ids
   * filled.
   */
  private ActivityTypes(final DirectiveTypeRegistrar<RootModel<ActivityTypes, SimpleStates>> registrar) {
    // The name string is what a plan line uses to pick the type: the test's line "0
    // SimpleDownlinkData" is found under this name, while "TurnInstrumentCOn" matches none of the
    // five and the test expects it to be rejected.
    this.gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_activities_data_SimpleDownlinkData = registrar.registerDirectiveType("SimpleDownlinkData", gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_generated_activities_data_SimpleDownlinkDataMapper);
    this.gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_activities_instruments_a_TurnInstrumentAOff = registrar.registerDirectiveType("TurnInstrumentAOff", gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_generated_activities_instruments_a_TurnInstrumentAOffMapper);
    this.gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_activities_instruments_a_TurnInstrumentAOn = registrar.registerDirectiveType("TurnInstrumentAOn", gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_generated_activities_instruments_a_TurnInstrumentAOnMapper);
    this.gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_activities_instruments_b_TurnInstrumentBOff = registrar.registerDirectiveType("TurnInstrumentBOff", gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_generated_activities_instruments_b_TurnInstrumentBOffMapper);
    this.gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_activities_instruments_b_TurnInstrumentBOn = registrar.registerDirectiveType("TurnInstrumentBOn", gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_generated_activities_instruments_b_TurnInstrumentBOnMapper);
  }

  /** Registers each activity type under its class name. */
  public static ActivityTypes register(final DirectiveTypeRegistrar<RootModel<ActivityTypes, SimpleStates>> registrar) {
    // Each call builds a new instance and so registers all five types again with the registrar it
    // is given.
    return new ActivityTypes(registrar);
  }

  /** Gives each activity type its topic. */
  public void registerTopics(final Initializer builder) {
    // Each topic name is the registered name with "ActivityType." in front, so SimpleDownlinkData
    // gets "ActivityType.SimpleDownlinkData"; the test expects the topic summary in the order of
    // these five calls.
    builder.topic("ActivityType.SimpleDownlinkData", this.gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_activities_data_SimpleDownlinkData);
    builder.topic("ActivityType.TurnInstrumentAOff", this.gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_activities_instruments_a_TurnInstrumentAOff);
    builder.topic("ActivityType.TurnInstrumentAOn", this.gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_activities_instruments_a_TurnInstrumentAOn);
    builder.topic("ActivityType.TurnInstrumentBOff", this.gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_activities_instruments_b_TurnInstrumentBOff);
    builder.topic("ActivityType.TurnInstrumentBOn", this.gov_nasa_jpl_europa_clipper_aerie_adaptations_data_simple_activities_instruments_b_TurnInstrumentBOn);
  }

  /** Rejects the arguments given to an activity type that takes no parameters, naming them. */
  public static void rejectArguments(final String type, final Map<String, String> arguments) {
    // An empty map passes without effect. Otherwise only the keys go into the message, not the
    // values: {size=3} for TurnInstrumentAOn gives "TurnInstrumentAOn takes no parameters, but
    // got: size". A null map throws NullPointerException here, not IllegalArgumentException.
    if (!arguments.isEmpty()) {
      throw new IllegalArgumentException(
          type + " takes no parameters, but got: " + String.join(", ", arguments.keySet()));
    }
  }

  /**
   * The task that runs effect on the model's states. ActivityActions.model is bound to model while
   * it runs, so that the activity can start other activities.
   */
  public static Supplier<Unit> task(final RootModel<ActivityTypes, SimpleStates> model, final Consumer<SimpleStates> effect) {
    // Calling task does not run anything; the work happens each time the returned Supplier's get
    // is invoked, which is when the simulation runs the activity, not when the mapper builds it.
    return () -> ActivityActions.model.setWithin(model, () -> {
      // model.model() gives the SimpleStates that the effect changes, such as an activity's run
      // method; the effect runs inside the binding, so any activity it starts works on the same
      // model.
      effect.accept(model.model());
      return Unit.UNIT;
    });
  }
}
