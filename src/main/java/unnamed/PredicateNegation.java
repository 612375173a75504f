/*
 * Wraps a predicate and matches exactly when it fails, so notEqualTo(x) matches every value the
 * equality test for x rejects.
 */
package unnamed;

public class PredicateNegation<T> extends PredicateBase<T>
{
  private final Predicate<T> predicate;

  public boolean matches(Object to)
  {
    return !this.predicate.test(to);
  }

  public PredicateNegation(Predicate<T> predicate) {
    this.predicate = predicate;
  }

  @Experimental
  public static <T> Predicate<T> notEqualTo(T item)
  {
    return negate(Predicates.equalTo(item));
  }

  @Experimental
  public static <T> Predicate<T> negate(Predicate<T> predicate) {
    return new PredicateNegation<>(predicate);
  }

  public void describeTo(Consumer c)
  {
    // Describes itself as a fixed label followed by the wrapped predicate.
    c.select(PropertyKeys.lookup("")).select(this.predicate);
  }
}
