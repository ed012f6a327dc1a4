// Stand-in for the Merlin framework (see README).
package gov.nasa.jpl.aerie.merlin.framework;

import gov.nasa.jpl.aerie.merlin.protocol.driver.DirectiveTypeId;
import gov.nasa.jpl.aerie.merlin.protocol.types.Duration;

import java.util.Comparator;
import java.util.HashSet;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * A plain simulation engine: a clock and a queue of tasks in start-time order, tasks that start at
 * the same time in the order they were queued. Each task runs to its end at its start time.
 */
public class ModelActions {
  private record Job(Duration start, long number, DirectiveTypeId<?, ?> type, Supplier<?> task) {}

  private static final PriorityQueue<Job> queue =
      new PriorityQueue<>(Comparator.comparing(Job::start).thenComparingLong(Job::number));
  private static final Set<String> finished = new HashSet<>();
  private static Duration now = Duration.ZERO;
  private static long queued = 0;
  private static Consumer<DirectiveTypeId<?, ?>> onFinish = type -> {};

  protected ModelActions() {}

  /** Starts a new simulation at time zero; onFinish hears the type of each activity that ends. */
  public static void startSimulation(final Consumer<DirectiveTypeId<?, ?>> onFinish) {
    queue.clear();
    finished.clear();
    now = Duration.ZERO;
    ModelActions.onFinish = onFinish;
  }

  public static Duration now() {
    return now;
  }

  /** Queues task at the current time and returns its task id. */
  public static <Activity, Result> String spawn(
      final DirectiveTypeId<Activity, Result> id, final Activity activity, final Supplier<Result> task) {
    return defer(Duration.ZERO, id, activity, task);
  }

  /** Queues task at the current time plus delay and returns its task id. */
  public static <Activity, Result> String defer(
      final Duration delay,
      final DirectiveTypeId<Activity, Result> id,
      final Activity activity,
      final Supplier<Result> task) {
    final var job = new Job(now.plus(delay), queued++, id, task);
    queue.add(job);
    return String.valueOf(job.number());
  }

  /** Runs queued tasks until the task with taskId has finished. */
  public static void waitFor(final String taskId) {
    while (!finished.contains(taskId)) step();
  }

  /** Runs every queued task, and those they queue, to the end of the simulation. */
  public static void runAll() {
    while (!queue.isEmpty()) step();
  }

  private static void step() {
    final var job = queue.remove();
    now = job.start();
    job.task().get();
    finished.add(String.valueOf(job.number()));
    onFinish.accept(job.type());
  }
}
