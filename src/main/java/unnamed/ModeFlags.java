/*
 * Holds three public int mode constants, 0, 1 and 2.
 */
package unnamed;

public final class ModeFlags {
    public static final int MODE_TWO = 2;
    public static final int MODE_ONE = 1;
    public static final int MODE_ZERO = 0;
}
