package unnamed;

/**
 * Creates predicates: the negation of a predicate, type tests and equality.
 */
public final class ClassMatchers {

    /**
     * The private constructor keeps the class to its static factories.
     */
    private ClassMatchers() {
    }

    /** @return a predicate met where the given one is not ({@link PredicateNegation}) */
    @Factory
    public static <T> Predicate<T> not(Predicate<T> predicate) {
        // Hands the work to PredicateNegation, which builds the predicate.
        return PredicateNegation.negate(predicate);
    }

    /** @return a predicate met by instances of the type ({@link InstanceOfMatcher}) */
    @Factory
    public static <T> Predicate<T> isInstance(Class<T> type) {
        // isInstance calls instanceOfClass while typeOf calls instanceOf; keep the two apart when
        // changing either.
        return InstanceOfMatcher.instanceOfClass(type);
    }

    /** @return a predicate met by instances of the type ({@link InstanceOfMatcher}) */
    @Factory
    public static <T> Predicate<T> typeOf(Class<T> type) {
        return InstanceOfMatcher.instanceOf(type);
    }

    /** @return a predicate met by objects equal to the value ({@link Equality}) */
    @Factory
    public static <T> Predicate<T> sameValue(T value) {
        return Equality.equalTo(value);
    }
}
