/*
 * Produces streams of TurnInstrumentBOn test activities, split into valid and invalid groups. The
 * Builder unions each valid value set with the invalid set at the same index. It takes the
 * Cartesian product of the unions, converts every combination into an activity and separates the
 * results with isValid. build wraps both filtered streams as suppliers in the factory, so each
 * getter call regenerates its stream.
 */
package gov.nasa.jpl.europa.clipper.aerie.adaptations.data.simple.activities.instruments.b;

import com.google.common.base.Predicates;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;
import com.google.mu.util.stream.BiStream;

import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Stream;

public final class TurnInstrumentBOnTestCaseFactory {

  private static final Integer NUM_PARAMS =
    
    0;

  private final Supplier<Stream<TurnInstrumentBOn>> validActivitySupplier;

  private final Supplier<Stream<TurnInstrumentBOn>> invalidActivitySupplier;

  private TurnInstrumentBOnTestCaseFactory(Supplier<Stream<TurnInstrumentBOn>> validActivitySupplier,
                                           Supplier<Stream<TurnInstrumentBOn>> invalidActivitySupplier) {
    this.validActivitySupplier = validActivitySupplier;
    this.invalidActivitySupplier = invalidActivitySupplier;
  }

  /**
   * A new stream per call, because the supplier runs again each time and a stream can be traversed
   * only once.
   */
  public final Stream<TurnInstrumentBOn> getValidActivities() {
    return this.validActivitySupplier.get();
  }

  public final Stream<TurnInstrumentBOn> getInvalidActivities() {
    return this.invalidActivitySupplier.get();
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {

    private Builder() {}

    
    
    /**
     * Paired by index with invalidSetsAsList through BiStream.zip, so matching positions must
     * describe the same parameter.
     */
    private final ImmutableList<ImmutableSet<?>> validSetsAsList() {
      return ImmutableList.of(
        
      );
    }

    private final ImmutableList<ImmutableSet<?>> invalidSetsAsList() {
      return ImmutableList.of(
        
      );
    }

    private final TurnInstrumentBOn createActivity() {
      return new TurnInstrumentBOn();
    }

    /**
     * The list is not read; createActivity takes no arguments, so each combination produces a
     * default activity.
     */
    private final TurnInstrumentBOn parameterObjListToActivity(List<Object> list) {
      return createActivity(

      );
    }

    private final Stream<TurnInstrumentBOn> fullCartesianProduct() {
      final var validSets = validSetsAsList();
      final var invalidSets = invalidSetsAsList();

      final var combinedSets = BiStream
        .zip(validSets, invalidSets)
        .mapToObj(Sets::union)
        .toList();

      // No sets means the product holds a single empty list, so exactly one activity is produced.
      final Set<List<Object>> cartesianProduct =  Sets.cartesianProduct(combinedSets);

      return cartesianProduct
        .stream()
        .map(this::parameterObjListToActivity);
    }

    /**
     * Always true: all generated activities count as valid and the invalid stream stays empty.
     */
    private final Boolean isValid(TurnInstrumentBOn activity) {return true;}

    
    private final Stream<TurnInstrumentBOn> getValidActivities() {
      return fullCartesianProduct().filter(this::isValid);
    }

    
    
    private final Stream<TurnInstrumentBOn> getInvalidActivities() {
      return fullCartesianProduct().filter(Predicates.not(this::isValid));
    }

    
    
    /**
     * Each supplier calls back into this Builder and recomputes the full product on every get.
     */
    public final TurnInstrumentBOnTestCaseFactory build() {
      return new TurnInstrumentBOnTestCaseFactory(
        this::getValidActivities,
        this::getInvalidActivities
      );
    }
  }

}
