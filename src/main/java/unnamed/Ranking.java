package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Models permutations of a list of probabilities based on the relative
 * position in a particular order, w. probability ties broken according
 * to the underlying order.
 *
 */
public abstract class Ranking<T> extends AbstractValues<Double> implements
        Reorderable<T> {

  /**
   * Permutation as indices into the unpermuted list of probability values.
   */
  private final List<Integer> indices;

  /**
   * A sorted version of the probability values, for faster permutation.
   */
  private final List<Double> sortedValues;


  /**
   * Creates a new probability permutation.
   * @param values the probability values from which the order of the indices
   * shall be derived.
   */
  public Ranking(List<Double> values) {
    super(values);
    // Create an internally sorted variant of the probability values.
    List<Double> sorted = new ArrayList<Double>(getValues());
    Collections.sort(sorted);
    // Wrap the sorted list as unmodifiable.
    sortedValues = Collections.unmodifiableList(sorted);
    // Indices are the reordering of the positional indices using the
    // probabilities as reordering keys.
    indices = Collections.unmodifiableList(reorder(
            indexRange(getSize()), getValues(), sortedValues));
  }


  /**
   * Shortcut constructor for an array of probability values. This simply
   * delegates to the List version.
   * @param values the probability values, array version.
   */
  public Ranking(Double[] values) {
    this(Arrays.asList(values));
  }


  /* Reorderable: Javadoc comment in interface. */
  public List<T> permute(List<T> subordinates) {
    return reorder(subordinates, getValues(), sortedValues);
  }


  /**
   * Reorders the items according to the given permutation.
   * @param <S> the type of the subordinate objects to order.
   * @param items the items to order, typically objects suborned to the
   * probabilities.
   * @param keys the keys belonging to the items.
   * @param template the keys in the order the items shall have.
   * @return the ordered elements.
   */
  private static <S> List<S> reorder(List<S> items, List<Double> keys,
          List<Double> template) {
    int memberCount = items.size();
    if(keys.size() != memberCount) throw new IllegalArgumentException(
            String.format(FlagSet.unscramble(""), memberCount,
                    keys.size()));
    if(keys.size() != template.size()) throw new IllegalArgumentException(
      String.format(ErrorCatalog.unscramble(""), keys.size(),
        template.size()));
    // Run over keys, adding an unused sorted probability to each pair.
    List<Double> unused = new ArrayList<Double>(keys);
    List<S> result = new ArrayList<S>(memberCount);
    for(int i = 0; i < memberCount; i++) {
      // Get offset and discard sorted/templated value.
      int e = unused.indexOf(template.get(i));
      result.add(items.get(e));
      unused.set(e, null);
    }
    return result;
  }


  /* AbstractValues: Javadoc comment in class. */
  @Override
  public void validate(List<Double> vec) throws ProbabilityRangeException {
    for(double p : vec) {
      if(p < 0 || p > 1) {
        throw new ProbabilityRangeException(FlagSet.unscramble(""));
      }
    }
  }


  /**
   * Builds a list of random values drawn from the shared random generator.
   * @param howMuch the number of probabilities to use.
   * @return the list of random values.
   */
  public static final List<Double> randomValues(int howMuch) {
    List<Double> probabilities = new ArrayList<Double>(howMuch);
    for(int r = 0; r < howMuch; r++) {
      probabilities.add(RandomProvider.getGenerator().nextDouble());
    }
    return probabilities;
  }


  @Override
  public String toString() {
    return String.format(ErrorCatalog.unscramble(""), getValue(),
      indices);
  }


  /**
   * Builds a probability permutation according to the order defined by a
   * comparator.
   * @param <S> the type of the objects over which the permutation shall be
   * built.
   * @param objects the objects to build the permutation from.
   * @param order the sorting order, determining order and distribution of
   * values in the unit interval.
   * @return the sorted list of probabilities whose order maps an ordered
   * object vector to an unordered one.
   */
  public static <S> List<Double> rank(List<S> objects, Comparator<S> order) {
    // Build sorted version and compute offsets in the unitInterval.
    List<S> sorted = new ArrayList<S>(objects);
    Collections.sort(sorted, order);
    return positionsOf(objects, sorted);
  }



  /* Compares the index permutations element by element. */
  @Override
  public boolean accepts(Metric o) {
    if(!(o instanceof Ranking<?>)) return false;
    Ranking<?> other = (Ranking<?>)o;
    // Straightforward element-wise comparison.
    int n = getSize();
    if(other.getSize() != n) return false;
    List<?> otherIndices = other.indices;
    for(int i = 0; i < n; i++) if(!indices.get(i).equals(otherIndices.get(i))) return false;
    return true;
  }


  /**
   * Utility method to create a vector of ascending, indexed integers.
   * @param howMany the number of integers to create.
   * @return create a list of consecutive integers starting from 0.
   */
  private static List<Integer> indexRange(int howMany) {
    List<Integer> result = new ArrayList<Integer>(howMany);
    for(int index = 0; index < howMany; index++) result.add(index);
    return result;
  }



  /**
   * Builds a list of probabilities from the offsets of the elements of
   * {@code schema} within {@code declaration}. The value stored at an
   * element's index in {@code declaration} is its position in
   * {@code schema}, divided by the size.
   * @param <S> the type of the objects to verify.
   * @param declaration the declaration objects whose index shall be
   * extracted into probabilities.
   * @param schema vector of objects over which the offsets into
   * {@code declaration} are taken.
   * @return a sequence of offsets of the elements with respect to
   * {@code declaration} in {@code schema}.
   * @throws IllegalArgumentException if the sizes differ or an element of
   * {@code schema} has no unused counterpart in {@code declaration}.
   */
  public static <S> List<Double> positionsOf(List<S> declaration, List<S> schema)
          throws IllegalArgumentException {
    int length = declaration.size();
    if(length != schema.size()) throw new IllegalArgumentException(FlagSet
      .unscramble(""));
    // Create a template of the unused element.
    List<S> template = new ArrayList<S>(declaration);
    // Store the result.
    Double[] stats = new Double[length];
    for(int i = 0; i < length; i++) {
      // Get offset and discard sorted/templated value.
      int e = template.indexOf(schema.get(i));
      if(e == -1) throw new IllegalArgumentException(ErrorCatalog
        .unscramble(""));
      stats[e] = Double.valueOf(Double.valueOf(i) / length);
      template.set(e, null);
    }
    return Arrays.asList(stats);
  }


  /**
   * Builds an evenly spread, ascending list of values in the unit interval,
   * i.e. i / rankCount for each index i.
   * @param rankCount the number of ranks to generate.
   * @return the list of evenly spread rank values.
   */
  public static final List<Double> evenlySpaced(int rankCount) {
    List<Double> distributedProbability = new ArrayList<Double>(rankCount);
    for(int i = 0; i < rankCount; i++) {
      distributedProbability.add(Double.valueOf(Double.valueOf(i)
              / rankCount));
    }
    return distributedProbability;
  }
}
