package unnamed;

/**
 * Holds a {@link Predicate} that a chain of predicates starts from ({@link PredicateChain#matchOf}).
 *
 * @param <T> the type of the objects it tests
 */
public final class MatchCondition<T> {

    private final Predicate<? super T> predicate;

    public MatchCondition(Predicate<? super T> predicate) {
        // Held as given; null is not checked here.
        this.predicate = predicate;
    }
}
