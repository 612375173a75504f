package unnamed;

public final class FlagPredicate implements Predicate {
    public boolean test(final Flag g) {
        return g.isSet();
    }
}
