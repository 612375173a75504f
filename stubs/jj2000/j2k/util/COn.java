// Stand-in for jj2000.j2k.util.COn (a renamed JJ2000 class giving the message logger):
// only F() and the logger's printmsg(int, String) that SolvaZo calls.
package jj2000.j2k.util;

public class COn {
    private static final COn LOGGER = new COn();

    /** Returns the message logger. */
    public static COn F() {
        return LOGGER;
    }

    /** Prints a message of the given severity to standard error. */
    public void printmsg(int severity, String message) {
        System.err.println(message);
    }
}
