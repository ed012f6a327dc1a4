// Stand-in for the Merlin framework (see README).
package gov.nasa.jpl.aerie.merlin.protocol.model;

import java.util.Map;

/** Builds a value from NAME=VALUE arguments. */
public interface InputMapper<T> {
  /** Throws IllegalArgumentException, naming the argument, for one it does not take. */
  T build(Map<String, String> arguments);
}
