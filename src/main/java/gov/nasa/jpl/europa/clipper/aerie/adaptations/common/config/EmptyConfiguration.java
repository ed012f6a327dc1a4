package gov.nasa.jpl.europa.clipper.aerie.adaptations.common.config;

/**
 * The configuration of a model that takes no settings.
 */
public record EmptyConfiguration() {}
