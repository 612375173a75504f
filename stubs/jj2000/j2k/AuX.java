// Stand-in for jj2000.j2k.AuX (a renamed JJ2000 class, an error for a feature that is not
// implemented): only the constructors and the text decoder F that SolvaZo calls.
package jj2000.j2k;

public class AuX extends Error {
    public AuX() {
    }

    public AuX(String message) {
        super(message);
    }

    /** Text decoder, a pass-through that returns its argument as given. */
    public static String F(Object s) {
        return s == null ? null : s.toString();
    }
}
