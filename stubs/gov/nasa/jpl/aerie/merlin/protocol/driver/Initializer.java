// Stand-in for the Merlin framework (see README).
package gov.nasa.jpl.aerie.merlin.protocol.driver;

import java.util.function.Supplier;

/** Takes what a model shows the host while it is built: its resources and its topics. */
public interface Initializer {
  /** A named resource; value reads its current value. */
  void resource(String name, Supplier<?> value);

  /** The topic under which the activities of one type are counted. */
  void topic(String name, DirectiveTypeId<?, ?> type);
}
