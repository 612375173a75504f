package unnamed;

/**
 * A {@link Predicate} made of several predicates, all of which or any of which must be met.
 *
 * @param <T> the type of the objects it tests
 */
public abstract class PredicateBase2<T> extends PredicateBase<T> {

    private final Iterable<Predicate<? super T>> predicates;

    public PredicateBase2(Iterable<Predicate<? super T>> predicates) {
        this.predicates = predicates;
    }

    /**
     * Tests the object against the predicates in their order and stops at the first that decides.
     *
     * @param item the object to test
     * @param all true: every predicate must be met; false: one is enough
     * @return whether the object meets the predicates
     */
    public boolean matches(Object item, boolean all) {
        for (Predicate<? super T> predicate : predicates) {
            // A predicate whose result differs from all decides: one false ends an all-test with
            // false, and one true ends an any-test with true.
            if (predicate.matches(item) != all) {
                return !all;
            }
        }
        // No predicate decided, so an empty set gives true for all and false for any.
        return all;
    }

    /**
     * Writes the descriptions of the predicates, with the operator between them.
     *
     * @param consumer receives the description
     * @param operator the text between two predicates
     */
    public void accept(Consumer consumer, String operator) {
        boolean first = true;
        for (Predicate<? super T> predicate : predicates) {
            // With a, b, c and " and " this writes "a and b and c", with no operator at either
            // end.
            if (!first) {
                consumer.appendText(operator);
            }
            consumer.appendDescriptionOf(predicate);
            first = false;
        }
    }
}
