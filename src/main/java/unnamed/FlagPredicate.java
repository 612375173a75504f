/*
 * Accepts a Flag exactly when its isSet() returns true.
 */
package unnamed;

public final class FlagPredicate implements Acceptor {
    public boolean test(final Flag g) {
        return g.isSet();
    }
}
