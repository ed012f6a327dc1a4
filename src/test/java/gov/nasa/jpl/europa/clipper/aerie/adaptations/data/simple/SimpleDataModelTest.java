/*
 * Tests the whole model through SimulationDriver: each test schedules plan lines or deferred
 * tasks, runs the simulation and compares the lines printed after each activity. The expected
 * numbers follow from the rates in SimpleStates, 1.0 for A and 2.0 for B, times the seconds each
 * instrument is on. Some tests also bind ActivityActions.model by hand to start activities from
 * code rather than from plan lines.
 */
package gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple;

import static com.google.common.collect.Iterables.getOnlyElement;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.nasa.jpl.aerie.merlin.driver.SimulationDriver;
import gov.nasa.jpl.aerie.merlin.framework.ModelActions;
import gov.nasa.jpl.aerie.merlin.framework.RootModel;
import gov.nasa.jpl.aerie.merlin.protocol.driver.DirectiveTypeId;
import gov.nasa.jpl.aerie.merlin.protocol.types.Duration;
import gov.nasa.jpl.aerie.merlin.protocol.types.Unit;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.activities.data.SimpleDownlinkData;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.activities.instruments.a.TurnInstrumentAOff;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.activities.instruments.a.TurnInstrumentAOn;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.activities.instruments.a.TurnInstrumentAOnTestCaseFactory;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.activities.instruments.b.TurnInstrumentBOff;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.activities.instruments.b.TurnInstrumentBOffTestCaseFactory;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.activities.instruments.b.TurnInstrumentBOn;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.activities.instruments.b.TurnInstrumentBOnTestCaseFactory;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.generated.ActivityActions;
import gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.generated.ActivityTypes;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Runs the model as SimulationDriver loads it, and reads the states that it prints. */
class SimpleDataModelTest {
  /**
   * Collects everything the driver prints, so the tests can compare it line by line.
   */
  private final ByteArrayOutputStream out = new ByteArrayOutputStream();
  /**
   * JUnit makes a new test instance for each test method by default, so each test gets its own
   * driver and its own output buffer.
   */
  private final SimulationDriver<?, ?, ?> driver = SimulationDriver.load(List.of(), new PrintStream(out, true));
  @SuppressWarnings("unchecked")
  private final RootModel<ActivityTypes, SimpleStates> model = (RootModel<ActivityTypes, SimpleStates>) driver.model;

  /**
   * Schedules every line, runs to the end and returns all output so far, topic summary included;
   * the buffer is not cleared between calls.
   */
  private List<String> simulate(final String... plan) {
    for (final var line : plan) driver.schedule(line);
    driver.run();
    return out.toString().lines().toList();
  }

  @Test
  void loadsTheFiveActivityTypesAndFourStates() {
    // Only SimpleDownlinkData ran, so its topic counts 1 and the other four count 0; nothing was
    // on, so all four states are zero.
    assertEquals(List.of(
        "0.0 SimpleDownlinkData instrumentAOn=false instrumentBOn=false dataStored=0.0 dataDownlinked=0.0",
        "activities run under each topic:",
        "  ActivityType.SimpleDownlinkData 1",
        "  ActivityType.TurnInstrumentAOff 0",
        "  ActivityType.TurnInstrumentAOn 0",
        "  ActivityType.TurnInstrumentBOff 0",
        "  ActivityType.TurnInstrumentBOn 0"), simulate("0 SimpleDownlinkData"));
    // The configuration takes no settings, so loading with "rate=3" must fail, and the message
    // must name the rejected key.
    final var error = assertThrows(IllegalArgumentException.class,
        () -> SimulationDriver.load(List.of("rate=3"), new PrintStream(out)));
    assertTrue(error.getMessage().contains("rate"), error.getMessage());
  }

  @Test
  void instrumentARecordsDataWhileOn() {
    // The plan lines are given out of order, but the activities run by start time, so the 10 s
    // line prints second. A at 1.0 per second for 10 s gives 10.0, and turning A off again at 20 s
    // leaves 10.0. subList(0, 3) drops the topic summary.
    assertEquals(List.of(
        "0.0 TurnInstrumentAOn instrumentAOn=true instrumentBOn=false dataStored=0.0 dataDownlinked=0.0",
        "10.0 TurnInstrumentAOff instrumentAOn=false instrumentBOn=false dataStored=10.0 dataDownlinked=0.0",
        "20.0 TurnInstrumentAOff instrumentAOn=false instrumentBOn=false dataStored=10.0 dataDownlinked=0.0"),
        simulate("10 TurnInstrumentAOff", "0 TurnInstrumentAOn", "20 TurnInstrumentAOff").subList(0, 3));
  }

  @Test
  void instrumentBRecordsDataWhileOn() {
    // B at 2.0 per second from 0 s to 10 s gives 20.0, which stays put once B is off.
    assertEquals(List.of(
        "0.0 TurnInstrumentBOn instrumentAOn=false instrumentBOn=true dataStored=0.0 dataDownlinked=0.0",
        "10.0 TurnInstrumentBOff instrumentAOn=false instrumentBOn=false dataStored=20.0 dataDownlinked=0.0",
        "20.0 TurnInstrumentBOff instrumentAOn=false instrumentBOn=false dataStored=20.0 dataDownlinked=0.0"),
        simulate("0 TurnInstrumentBOn", "10 TurnInstrumentBOff", "20 TurnInstrumentBOff").subList(0, 3));
  }

  @Test
  void downlinkSendsAllStoredData() {
    // A alone from 0 to 10 s stores 10; A and B together at 3 per second from 10 to 20 s reach 40;
    // B alone to 30 s reaches 60, which the downlink moves over. B then stores 20 by 40 s, and the
    // second downlink brings the total to 80.
    assertEquals(List.of(
        "0.0 TurnInstrumentAOn instrumentAOn=true instrumentBOn=false dataStored=0.0 dataDownlinked=0.0",
        "10.0 TurnInstrumentBOn instrumentAOn=true instrumentBOn=true dataStored=10.0 dataDownlinked=0.0",
        "20.0 TurnInstrumentAOff instrumentAOn=false instrumentBOn=true dataStored=40.0 dataDownlinked=0.0",
        "30.0 SimpleDownlinkData instrumentAOn=false instrumentBOn=true dataStored=0.0 dataDownlinked=60.0",
        "40.0 TurnInstrumentBOff instrumentAOn=false instrumentBOn=false dataStored=20.0 dataDownlinked=60.0",
        "50.0 SimpleDownlinkData instrumentAOn=false instrumentBOn=false dataStored=0.0 dataDownlinked=80.0"),
        simulate("0 TurnInstrumentAOn", "10 TurnInstrumentBOn", "20 TurnInstrumentAOff", "30 SimpleDownlinkData",
            "40 TurnInstrumentBOff", "50 SimpleDownlinkData").subList(0, 6));
  }

  @Test
  void activityActionsStartActivitiesFromARunningTask() {
    // Records what had been printed at the moment call returned, to show that call waits for its
    // activity to finish.
    final var printedWhenCallReturned = new StringBuilder();
    driver.schedule("0 TurnInstrumentAOn");
    // A raw task is deferred to 10 s under the id "Task" with no activity object; that id was
    // never given a topic, so it adds to no topic count.
    ModelActions.defer(Duration.SECOND.times(10), new DirectiveTypeId<Void, Unit>("Task"), null,
        () -> ActivityActions.model.setWithin(model, () -> {
          ActivityActions.call(new SimpleDownlinkData());
          // At this point only the 0 s line and the SimpleDownlinkData line have been printed; the
          // Task line prints after the whole task ends.
          printedWhenCallReturned.append(out);
          ActivityActions.spawn(new TurnInstrumentBOn());
          // Both forms of defer count from the task's time, 10 s, so the three activities run at
          // 15 s, 25 s and 30 s.
          ActivityActions.defer(Duration.SECOND.times(5), new TurnInstrumentAOff());
          ActivityActions.defer(15, Duration.SECOND, new TurnInstrumentBOff());
          ActivityActions.defer(20, Duration.SECOND, new TurnInstrumentAOn());
          return Unit.UNIT;
        }));
    final var lines = simulate();
    // The downlink at 10 s sends A's 10. A and B at 3 per second from 10 to 15 s store 15; B alone
    // to 25 s adds 20, giving 35, which stays as A turns on at 30 s.
    assertEquals(List.of(
        "0.0 TurnInstrumentAOn instrumentAOn=true instrumentBOn=false dataStored=0.0 dataDownlinked=0.0",
        "10.0 SimpleDownlinkData instrumentAOn=true instrumentBOn=false dataStored=0.0 dataDownlinked=10.0",
        "10.0 Task instrumentAOn=true instrumentBOn=false dataStored=0.0 dataDownlinked=10.0",
        "10.0 TurnInstrumentBOn instrumentAOn=true instrumentBOn=true dataStored=0.0 dataDownlinked=10.0",
        "15.0 TurnInstrumentAOff instrumentAOn=false instrumentBOn=true dataStored=15.0 dataDownlinked=10.0",
        "25.0 TurnInstrumentBOff instrumentAOn=false instrumentBOn=false dataStored=35.0 dataDownlinked=10.0",
        "30.0 TurnInstrumentAOn instrumentAOn=true instrumentBOn=false dataStored=35.0 dataDownlinked=10.0"),
        lines.subList(0, 7));
    // The captured text must equal exactly the first two lines, each ending in a newline.
    assertEquals(String.join("\n", lines.subList(0, 2)) + "\n", printedWhenCallReturned.toString());
  }

  @Test
  void testCaseFactoriesGiveOneValidActivityThatRuns() {
    final var aOn = TurnInstrumentAOnTestCaseFactory.builder().build();
    final var bOn = TurnInstrumentBOnTestCaseFactory.builder().build();
    final var bOff = TurnInstrumentBOffTestCaseFactory.builder().build();
    // These spawns happen outside any running task, so the model must be bound by hand for
    // ActivityActions to know which model to use.
    ActivityActions.model.setWithin(model, () -> {
      ActivityActions.spawn(getOnlyElement(aOn.getValidActivities().toList()));
      ActivityActions.spawn(getOnlyElement(bOn.getValidActivities().toList()));
      return ActivityActions.defer(10, Duration.SECOND, getOnlyElement(bOff.getValidActivities().toList()));
    });
    // Each factory built with its defaults gives exactly one valid activity and no invalid ones.
    assertEquals(List.of(1L, 1L, 1L), List.of(
        aOn.getValidActivities().count(), bOn.getValidActivities().count(), bOff.getValidActivities().count()));
    assertEquals(List.of(0L, 0L, 0L), List.of(
        aOn.getInvalidActivities().count(), bOn.getInvalidActivities().count(), bOff.getInvalidActivities().count()));
    // A at 1 and B at 2 per second from 0 to 10 s store 30; get(2) skips the two lines printed for
    // the spawns at 0 s.
    assertEquals(
        "10.0 TurnInstrumentBOff instrumentAOn=true instrumentBOn=false dataStored=30.0 dataDownlinked=0.0",
        simulate().get(2));
  }

  @Test
  void rejectsUnknownActivityTypesAndParameters() {
    // An unknown type is refused when scheduled, before the run, and the message names it.
    final var unknown = assertThrows(IllegalArgumentException.class, () -> driver.schedule("0 TurnInstrumentCOn"));
    assertTrue(unknown.getMessage().contains("TurnInstrumentCOn"), unknown.getMessage());
    // A known type is also refused at scheduling if it gets a parameter, because its mapper's
    // build rejects every argument.
    final var parameter = assertThrows(IllegalArgumentException.class, () -> driver.schedule("0 TurnInstrumentAOn size=3"));
    assertTrue(parameter.getMessage().contains("size"), parameter.getMessage());
  }
}
