package unnamed;

/**
 * Starts a chain of predicates that must all be satisfied.
 */
public final class RuleBuilder<LHS> {
    private final Predicate<? super LHS> predicate;

    public RuleBuilder(Predicate<? super LHS> predicate) {
        this.predicate = predicate;
    }

    /**
     * The held predicate is tested first, then another.
     */
    public PredicateChain<LHS> and(Predicate<? super LHS> another) {
        return new PredicateChain<LHS>(predicate).and(another);
    }
}
