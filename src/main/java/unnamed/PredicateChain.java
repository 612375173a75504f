package unnamed;

import java.util.ArrayList;

/**
 * Used for chaining of Predicates and specify them as rules.
 * This simple class gives a DSL like definition of {@link Predicate}s.
 *
 */
public class PredicateChain<T> extends AbstractPredicate<T> {
    private final Predicate<? super T> predicate;

    public PredicateChain(Predicate<? super T> predicate) {
        super();
        this.predicate = predicate;
    }

    /**
     * Adds the given filter to this instance.
     * Internally an {@link AllOfPredicate} instance is used.
     */
    public PredicateChain<T> and(Predicate<? super T> filter) {
        // Returns a new chain and leaves this one unchanged; this predicate is tested first, then
        // the filter.
        return new PredicateChain<T>(new AllOfPredicate<T>(buildPair(filter)));
    }

    /**
     * Adds the given filter to this instance.
     * Internally an {@link OrCondition} instance is used.
     */
    public PredicateChain<T> or(Predicate<? super T> filter) {
        return new PredicateChain<T>(new OrCondition<T>(buildPair(filter)));
    }

    @Factory
    public static <T> MatchCondition<T> matchOf(Predicate<? super T> predicate) {
        return new MatchCondition<T>(predicate);
    }

    public void describeTo(Consumer visitor) {
        // Only the nested predicate is visited, not the chain itself.
        visitor.visit(predicate);
    }

    @Factory
    public static <T> RuleBuilder<T> startRule(Predicate<? super T> predicate) {
        return new RuleBuilder<T>(predicate);
    }

    private ArrayList<Predicate<? super T>> buildPair(Predicate<? super T> filter) {
        ArrayList<Predicate<? super T>> filters = new ArrayList<Predicate<? super T>>();
        filters.add(predicate);
        filters.add(filter);
        return filters;
    }

    /**
     * Delegates to the nested {@link Predicate} and returns its value.
     * On rejection the nested predicate reports to the visitor.
     */
    @Override
    public boolean matchesSafely(T candidate, final Consumer visitor) {
        // On rejection, the nested predicate explains why to the visitor before false is returned.
        if (predicate.accepts(candidate)) return true;
        predicate.explainRejection(candidate, visitor);
        return false;
    }
}
