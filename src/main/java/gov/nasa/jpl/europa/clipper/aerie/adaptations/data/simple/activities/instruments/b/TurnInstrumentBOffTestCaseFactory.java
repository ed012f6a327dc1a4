/*
 * Produces streams of TurnInstrumentBOff test activities, split into valid and invalid groups. The
 * Builder zips each valid value set with the invalid set at the same index and unions the two. It
 * takes the Cartesian product of the unions, maps each combination to an activity and filters the
 * result with isValid. build passes both filtered streams to the factory as suppliers, so each
 * getter call rebuilds its stream.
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

public final class TurnInstrumentBOffTestCaseFactory {

  private static final Integer NUM_PARAMS =
    
    0;

  private final Supplier<Stream<TurnInstrumentBOff>> validActivitySupplier;

  private final Supplier<Stream<TurnInstrumentBOff>> invalidActivitySupplier;

  private TurnInstrumentBOffTestCaseFactory(Supplier<Stream<TurnInstrumentBOff>> validActivitySupplier,
                                           Supplier<Stream<TurnInstrumentBOff>> invalidActivitySupplier) {
    this.validActivitySupplier = validActivitySupplier;
    this.invalidActivitySupplier = invalidActivitySupplier;
  }

  /**
   * Each call invokes the supplier anew and returns a fresh stream, since a consumed stream cannot
   * be reused.
   */
  public final Stream<TurnInstrumentBOff> getValidActivities() {
    return this.validActivitySupplier.get();
  }

  public final Stream<TurnInstrumentBOff> getInvalidActivities() {
    return this.invalidActivitySupplier.get();
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {

    private Builder() {}

    
    
    /**
     * Zipped by index with invalidSetsAsList, so position i in both lists must refer to the same
     * parameter.
     */
    private final ImmutableList<ImmutableSet<?>> validSetsAsList() {
      return ImmutableList.of(
        
      );
    }

    private final ImmutableList<ImmutableSet<?>> invalidSetsAsList() {
      return ImmutableList.of(
        
      );
    }

    private final TurnInstrumentBOff createActivity() {
      return new TurnInstrumentBOff();
    }

    /**
     * The combination list is not read; createActivity takes no arguments, so each combination
     * yields a default activity.
     */
    private final TurnInstrumentBOff parameterObjListToActivity(List<Object> list) {
      return createActivity(

      );
    }

    private final Stream<TurnInstrumentBOff> fullCartesianProduct() {
      final var validSets = validSetsAsList();
      final var invalidSets = invalidSetsAsList();

      final var combinedSets = BiStream
        .zip(validSets, invalidSets)
        .mapToObj(Sets::union)
        .toList();

      // An empty list of sets gives a product of one empty list, so exactly one activity flows on.
      final Set<List<Object>> cartesianProduct =  Sets.cartesianProduct(combinedSets);

      return cartesianProduct
        .stream()
        .map(this::parameterObjListToActivity);
    }

    /**
     * Always true, so every generated activity lands in the valid stream and the invalid stream is
     * empty.
     */
    private final Boolean isValid(TurnInstrumentBOff activity) {return true;}

    
    private final Stream<TurnInstrumentBOff> getValidActivities() {
      return fullCartesianProduct().filter(this::isValid);
    }

    
    
    private final Stream<TurnInstrumentBOff> getInvalidActivities() {
      return fullCartesianProduct().filter(Predicates.not(this::isValid));
    }

    
    
    /**
     * The suppliers are bound to this Builder, and each get reruns the whole product.
     */
    public final TurnInstrumentBOffTestCaseFactory build() {
      return new TurnInstrumentBOffTestCaseFactory(
        this::getValidActivities,
        this::getInvalidActivities
      );
    }
  }

}
