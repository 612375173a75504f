// Stand-in for jj2000.j2k.util.NUL (a renamed JJ2000 math helper): only F(int), the integer
// base-2 logarithm, that SolvaZo calls.
package jj2000.j2k.util;

public class NUL {
    /** Returns floor(log2(x)) for x > 0. */
    public static int F(int x) {
        if (x <= 0) {
            throw new IllegalArgumentException(x + " <= 0");
        }
        return 31 - Integer.numberOfLeadingZeros(x);
    }
}
