/*
 * Produces streams of TurnInstrumentAOn test activities, split into valid and invalid groups. The
 * Builder pairs each valid value set with the invalid set at the same position and unions them. It
 * takes the Cartesian product of those unions, turns each combination into an activity and filters
 * the result with isValid. build hands both filtered streams to the factory as suppliers, so each
 * getter call rebuilds its stream from scratch.
 */
package gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.activities.instruments.a;

import com.google.common.base.Predicates;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;
import com.google.mu.util.stream.BiStream;

import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Stream;

public final class TurnInstrumentAOnTestCaseFactory {

  private static final Integer NUM_PARAMS =
    
    0;

  private final Supplier<Stream<TurnInstrumentAOn>> validActivitySupplier;

  private final Supplier<Stream<TurnInstrumentAOn>> invalidActivitySupplier;

  private TurnInstrumentAOnTestCaseFactory(Supplier<Stream<TurnInstrumentAOn>> validActivitySupplier,
                                           Supplier<Stream<TurnInstrumentAOn>> invalidActivitySupplier) {
    this.validActivitySupplier = validActivitySupplier;
    this.invalidActivitySupplier = invalidActivitySupplier;
  }

  /**
   * Each call runs the supplier again and returns a new stream, which matters because a Java
   * stream can be consumed only once.
   */
  public final Stream<TurnInstrumentAOn> getValidActivities() {
    return this.validActivitySupplier.get();
  }

  public final Stream<TurnInstrumentAOn> getInvalidActivities() {
    return this.invalidActivitySupplier.get();
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {

    private Builder() {}

    
    
    /**
     * BiStream.zip in fullCartesianProduct pairs this list with invalidSetsAsList by index, so
     * entry i of both lists must describe the same parameter.
     */
    private final ImmutableList<ImmutableSet<?>> validSetsAsList() {
      return ImmutableList.of(
        
      );
    }

    private final ImmutableList<ImmutableSet<?>> invalidSetsAsList() {
      return ImmutableList.of(
        
      );
    }

    private final TurnInstrumentAOn createActivity() {
      return new TurnInstrumentAOn();
    }

    /**
     * The list is not read: createActivity takes no arguments, so every combination becomes a
     * default activity.
     */
    private final TurnInstrumentAOn parameterObjListToActivity(List<Object> list) {
      return createActivity(

      );
    }

    private final Stream<TurnInstrumentAOn> fullCartesianProduct() {
      final var validSets = validSetsAsList();
      final var invalidSets = invalidSetsAsList();

      final var combinedSets = BiStream
        .zip(validSets, invalidSets)
        .mapToObj(Sets::union)
        .toList();

      // With zero sets, Guava's cartesianProduct returns a set holding one empty list, so the
      // stream below yields exactly one activity.
      final Set<List<Object>> cartesianProduct =  Sets.cartesianProduct(combinedSets);

      return cartesianProduct
        .stream()
        .map(this::parameterObjListToActivity);
    }

    /**
     * Returning true sends every generated activity to the valid stream and leaves the invalid
     * stream empty.
     */
    private final Boolean isValid(TurnInstrumentAOn activity) {return true;}

    
    private final Stream<TurnInstrumentAOn> getValidActivities() {
      return fullCartesianProduct().filter(this::isValid);
    }

    
    
    private final Stream<TurnInstrumentAOn> getInvalidActivities() {
      return fullCartesianProduct().filter(Predicates.not(this::isValid));
    }

    
    
    /**
     * The method references keep this Builder alive inside the factory, and each get on them
     * reruns fullCartesianProduct.
     */
    public final TurnInstrumentAOnTestCaseFactory build() {
      return new TurnInstrumentAOnTestCaseFactory(
        this::getValidActivities,
        this::getInvalidActivities
      );
    }
  }

}
