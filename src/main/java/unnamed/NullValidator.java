package unnamed;

/**
 * Tests whether a passed reference is null.
 * @param <T> type of object to be examined.
 */
public class NullValidator<T> extends PredicateBase<T> {
    /**
     * Returns a Predicate that tests whether the set value is not null
     *
     * @param <T> the matched type of the object to be examined
     *
     * @return a Predicate that tests whether the set value is not null.
     */
    @Factory
    public static <T> Predicate<T> nullableOf(Class<T> object) {
        return PredicateNegation.negate(NullValidator.<T>createNullable(object));
    }

    /**
     * Returns a Predicate that tests whether the value is not null, for any type.
     *
     * @return a Predicate that tests whether the value is not null.
     */
    @Factory
    public static Predicate<Object> nullable() {
        return PredicateNegation.negate(NullValidator.<Object>createNullableObject());
    }

    /**
     * Returns a Predicate that tests whether a value of the given type is null.
     *
     * @param <T> the matched type of the object to be examined.
     * @return a Predicate that tests whether the value is null.
     */
    @Factory
    public static <T> Predicate<T> createNullable(Class<T> object) {
        return new NullValidator<T>();
    }

    /**
     * Returns a Predicate that tests whether the value is null, for any type.
     *
     * @return a new instance.
     */
    @Factory
    public static Predicate<Object> createNullableObject() {
        return new NullValidator<Object>();
    }

    /**
     * Writes the description of this predicate.
     * @param description target receiving the description.
     */
    public void describeTo(final Consumer description) {
        description.accept(ResourceIOException.unscramble(""));
    }

    /**
     * Checks whether the reference is null.
     *
     * @param reference object to check.
     * @return {@code true} if the reference is null, {@code false} otherwise.
     */
    public boolean matches(final Object reference) {
        return reference == null;
    }

}
