// Stand-in for the Merlin framework (see README).
package gov.nasa.jpl.aerie.merlin.protocol.driver;

/** Names a registered activity type whose activities are of type Activity and return Result. */
public record DirectiveTypeId<Activity, Result>(String name) {}
