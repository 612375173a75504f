package unnamed;

/** Abstract base class of flows.  A flow can be mapped to a flow of other values and tested against a
 *  {@link Predicate}.  All instances must be immutable after construction.
 */
public abstract class Flow<T> {

  /** Shared empty flow. */
  public static final EmptyResult<Object> EMPTY = new EmptyResult<>(null);

  public static <T> Flow<T> empty () { return (Flow<T>) EMPTY; }

  /** Shorthand for {@link #test(Predicate, String)}. */
  public final boolean test (Predicate<T> pred) { return test (pred, ""); }

  public static <T> Flow<T> of (T value, Consumer consumer) { return new Outcome2<> (value,consumer); }

  /** Apply mapping function to a flow of results. */
  public final <U> Flow<U> map (Mapper<? super T, U> mapper) { return mapTo (mapper); }

  private Flow () {}

  public Flow (FlowAccess access) { this (); }

  /** Apply mapping function to a flow of results. */
  public abstract <U> Flow<U> mapTo (Mapper<? super T, U> mapper);

  public abstract boolean test (Predicate<T> pred, String edge);

}
