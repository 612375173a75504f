/*
 * Reports true when c or any non-null entry among the first d entries of b is a non-zero Integer;
 * a non-Integer value throws ClassCastException.
 */
package unnamed;

import jj2000.j2k.con;

public class ZeroAwareContext extends con {

    public boolean hasNonZero() {
        if ((Integer) c != 0) {
            return true;
        }
        if (b != null) {
            for (int i = d - 1; i >= 0; i--) {
                if (b[i] != null) {
                    if ((Integer) b[i] != 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public ZeroAwareContext(int n, int d, byte depth) {
        super(n, d, depth);
    }
}
