// Stand-in for the host that loads a Merlin mission model (see README).
package gov.nasa.jpl.aerie.merlin.driver;

import gov.nasa.jpl.aerie.merlin.framework.ModelActions;
import gov.nasa.jpl.aerie.merlin.protocol.driver.DirectiveTypeId;
import gov.nasa.jpl.aerie.merlin.protocol.driver.DirectiveTypeRegistrar;
import gov.nasa.jpl.aerie.merlin.protocol.driver.Initializer;
import gov.nasa.jpl.aerie.merlin.protocol.model.ActivityMapper;
import gov.nasa.jpl.aerie.merlin.protocol.model.MissionModelFactory;
import gov.nasa.jpl.aerie.merlin.protocol.types.Duration;

import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.function.Supplier;

/**
 * Loads the mission model found by ServiceLoader and simulates a plan, one activity a line:
 * START_SECONDS ACTIVITY_TYPE [NAME=VALUE ...]. After each activity it prints the time, the
 * activity type and every resource's value; at the end, how many activities ran under each topic.
 */
public final class SimulationDriver<Registry, Config, Model>
    implements DirectiveTypeRegistrar<Model>, Initializer {
  private final Map<String, ActivityMapper<Model, ?, ?>> mappers = new HashMap<>();
  private final Map<String, Supplier<?>> resources = new LinkedHashMap<>();
  private final Map<DirectiveTypeId<?, ?>, String> topics = new HashMap<>();
  private final Map<String, Integer> counts = new LinkedHashMap<>();
  private final PrintStream out;
  public final Model model;

  private SimulationDriver(
      final MissionModelFactory<Registry, Config, Model> factory,
      final List<String> settings,
      final PrintStream out) {
    this.out = out;
    ModelActions.startSimulation(this::finished);
    final var registry = factory.buildRegistry(this);
    final var configuration = factory.getConfigurationType().build(arguments(settings));
    this.model = factory.instantiate(registry, configuration, this);
  }

  /** Loads the model with the given NAME=VALUE settings, for a simulation printed to out. */
  public static SimulationDriver<?, ?, ?> load(final List<String> settings, final PrintStream out) {
    final MissionModelFactory<?, ?, ?> factory = ServiceLoader.load(MissionModelFactory.class)
        .findFirst()
        .orElseThrow(() -> new IllegalStateException("no MissionModelFactory is registered"));
    return new SimulationDriver<>(factory, settings, out);
  }

  public static void main(final String[] args) throws IOException {
    if (args.length == 0) {
      System.err.println("usage: SimulationDriver PLAN_FILE [NAME=VALUE ...]");
      System.exit(2);
    }
    try {
      final var driver = load(Arrays.asList(args).subList(1, args.length), System.out);
      for (final var line : Files.readAllLines(Path.of(args[0]))) driver.schedule(line);
      driver.run();
    } catch (final IllegalArgumentException e) {
      System.err.println("error: " + e.getMessage());
      System.exit(1);
    }
  }

  /** Queues the activity of one plan line at its start time; blank and # lines are skipped. */
  public void schedule(final String line) {
    final var words = line.trim().split("\\s+");
    if (words[0].isEmpty() || words[0].startsWith("#")) return;
    if (words.length < 2) {
      throw new IllegalArgumentException("expected START_SECONDS ACTIVITY_TYPE [NAME=VALUE ...]: " + line);
    }
    final var mapper = this.mappers.get(words[1]);
    if (mapper == null) throw new IllegalArgumentException("unknown activity type: " + words[1]);
    final var start = Duration.SECOND.times(Long.parseLong(words[0]));
    queue(start, words[1], mapper, arguments(Arrays.asList(words).subList(2, words.length)));
  }

  private <Activity, Result> void queue(
      final Duration start,
      final String type,
      final ActivityMapper<Model, Activity, Result> mapper,
      final Map<String, String> arguments) {
    final var activity = mapper.build(arguments);
    ModelActions.defer(start, new DirectiveTypeId<>(type), activity, mapper.createTask(this.model, activity));
  }

  /** Runs the simulation to its end, then prints the count of each topic. */
  public void run() {
    ModelActions.runAll();
    this.out.println("activities run under each topic:");
    this.counts.forEach((topic, count) -> this.out.println("  " + topic + " " + count));
  }

  private void finished(final DirectiveTypeId<?, ?> type) {
    final var line = new StringBuilder(ModelActions.now().inSeconds() + " " + type.name());
    this.resources.forEach((name, value) -> line.append(' ').append(name).append('=').append(value.get()));
    this.out.println(line);
    final var topic = this.topics.get(type);
    if (topic != null) this.counts.merge(topic, 1, Integer::sum);
  }

  private static Map<String, String> arguments(final List<String> words) {
    final Map<String, String> arguments = new LinkedHashMap<>();
    for (final var word : words) {
      final var parts = word.split("=", 2);
      if (parts.length < 2) throw new IllegalArgumentException("expected NAME=VALUE: " + word);
      arguments.put(parts[0], parts[1]);
    }
    return arguments;
  }

  @Override
  public <Activity, Result> DirectiveTypeId<Activity, Result> registerDirectiveType(
      final String name, final ActivityMapper<Model, Activity, Result> mapper) {
    this.mappers.put(name, mapper);
    return new DirectiveTypeId<>(name);
  }

  @Override
  public void resource(final String name, final Supplier<?> value) {
    this.resources.put(name, value);
  }

  @Override
  public void topic(final String name, final DirectiveTypeId<?, ?> type) {
    this.topics.put(type, name);
    this.counts.put(name, 0);
  }
}
