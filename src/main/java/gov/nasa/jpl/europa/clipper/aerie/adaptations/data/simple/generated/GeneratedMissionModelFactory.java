/*
 * Connects the simple model to the Merlin framework. buildRegistry registers the activity types,
 * and getConfigurationType supplies the mapper for the empty configuration. instantiate builds the
 * SimpleStates and wraps them, with the registry and an executor, in a RootModel.
 */
package gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.generated;

import gov.nasa.jpl.aerie.merlin.framework.InitializationContext;
import gov.nasa.jpl.aerie.merlin.framework.Registrar;
import gov.nasa.jpl.aerie.merlin.framework.RootModel;
import gov.nasa.jpl.aerie.merlin.protocol.driver.DirectiveTypeRegistrar;
import gov.nasa.jpl.aerie.merlin.protocol.driver.Initializer;
import gov.nasa.jpl.aerie.merlin.protocol.model.MissionModelFactory;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.common.config.EmptyConfiguration;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.SimpleStates;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.generatedgov.nasa.jpl.europa.clipper.aerie.adaptations.common.config.EmptyConfigurationMapper;

import java.util.concurrent.ExecutorService;

public final class GeneratedMissionModelFactory implements MissionModelFactory<
    ActivityTypes,
    EmptyConfiguration,
    RootModel<ActivityTypes, SimpleStates>> {

  @Override
  public ActivityTypes buildRegistry(final DirectiveTypeRegistrar<RootModel<ActivityTypes, SimpleStates>> r) {
    return ActivityTypes.register(r);
  }

  @Override
  public EmptyConfigurationMapper getConfigurationType() {
    return new EmptyConfigurationMapper();
  }

  @Override
  public RootModel<ActivityTypes, SimpleStates> instantiate(
      final ActivityTypes registry,
      final EmptyConfiguration configuration,
      final Initializer builder
  ) {
    // Topics are registered on the initializer first, then SimpleStates is built inside
    // InitializationContext.initializing so its setup runs against this builder and executor.
    registry.registerTopics(builder);
    final var registrar = new Registrar(builder);
    final ExecutorService executor = RootModel.makeExecutorService();
    final SimpleStates model = InitializationContext.initializing(executor, builder, () -> new SimpleStates(registrar, configuration));
    // The executor used during initialization is the same one handed to the RootModel.
    return new RootModel<>(model, registry, executor);
  }
}
