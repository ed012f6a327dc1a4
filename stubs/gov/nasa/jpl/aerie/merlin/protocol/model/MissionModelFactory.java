// Stand-in for the Merlin framework (see README).
package gov.nasa.jpl.aerie.merlin.protocol.model;

import gov.nasa.jpl.aerie.merlin.protocol.driver.DirectiveTypeRegistrar;
import gov.nasa.jpl.aerie.merlin.protocol.driver.Initializer;

/** What a host loads, through java.util.ServiceLoader, to build and run a mission model. */
public interface MissionModelFactory<Registry, Config, Model> {
  Registry buildRegistry(DirectiveTypeRegistrar<Model> registrar);

  InputMapper<Config> getConfigurationType();

  Model instantiate(Registry registry, Config configuration, Initializer builder);
}
