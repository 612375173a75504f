/*
 * Accepts a Flag exactly when the flag's own isValid() returns true.
 */
package unnamed;

public final class ValidityCheck implements Acceptor {
    public boolean test(Flag candidate) {
        return candidate.isValid();
    }
}
