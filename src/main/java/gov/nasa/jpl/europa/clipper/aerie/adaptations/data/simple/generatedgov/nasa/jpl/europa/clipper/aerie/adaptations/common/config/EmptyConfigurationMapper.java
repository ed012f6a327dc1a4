/*
 * Turns the NAME=VALUE settings given when the model is loaded into its configuration, and accepts
 * only an empty set.
 */
package gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.generatedgov.nasa.jpl.europa.clipper.aerie.adaptations.common.config;

import gov.nasa.jpl.aerie.merlin.protocol.model.InputMapper;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.common.config.EmptyConfiguration;

import java.util.Map;

/**
 * Builds the EmptyConfiguration, which takes no settings, so any setting given is rejected.
 */
public final class EmptyConfigurationMapper implements InputMapper<EmptyConfiguration> {
  @Override
  public EmptyConfiguration build(final Map<String, String> arguments) {
    // The test loads with "rate=3" and expects the message to contain "rate"; only keys are
    // listed, never values.
    if (!arguments.isEmpty()) {
      throw new IllegalArgumentException(
          "the configuration takes no settings, but got: " + String.join(", ", arguments.keySet()));
    }
    return new EmptyConfiguration();
  }
}
