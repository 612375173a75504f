/*
 * Accepts a flag exactly when that flag's isApp13 check returns true.
 */
package unnamed;

public final class DefaultFilter implements Acceptor {
    public boolean test(final Flag g) {
        return g.isApp13();
    }
}
