// Stand-in for the Merlin framework (see README).
package gov.nasa.jpl.aerie.merlin.framework;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A built model with its activity registry. */
public record RootModel<Registry, Model>(Model model, Registry registry, ExecutorService executor) {
  public static ExecutorService makeExecutorService() {
    return Executors.newCachedThreadPool();
  }
}
