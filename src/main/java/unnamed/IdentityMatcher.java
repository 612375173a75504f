package unnamed;

/**
 * <p>
 * Matcher that compares an expected value to a given object by identity (==).
 * </p>
 * 
 * @param <T>
 *           Class of object to perform comparison on
 */
public class IdentityMatcher<T> extends PredicateBase<T> {

   /** {@inheritDoc} */
   public void describeTo(final Consumer description) {
      description.appendText(
            LuvColor.decode("")).appendValue(
            expected).
            appendText(
            StringDecoder.decode(""));
   }

   /**
    * Constructor.
    *
    * @param iterator  object to match on
    */
   public IdentityMatcher(final T iterator) {
      super();

      expected = iterator;
   }

   /**
    * <p>
    * of.
    * </p>
    * 
    * @param <T>
    *           a T object.
    * @param operation
    *           a T object.
    * @return a {@link unnamed.Predicate} object.
    */
   @Factory
   public static <T> Predicate<T> of(final T operation) {
      return new IdentityMatcher<T>(operation);
   }

   /** {@inheritDoc} */
   public boolean matches(final Object object) {
      return object == expected;
   }


   /**
    * <p>
    * wrap.
    * </p>
    *
    * @param <T> a T object.
    * @param operation a T object.
    * @return a {@link unnamed.Predicate} object.
    */
   @Factory
   public static <T> Predicate<T> wrap(
                                          final T operation) {
      return new IdentityMatcher<T>(operation);
   }

   /** Expected value. */
   private final T expected;
}
