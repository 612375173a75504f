/*
 * Holds one shared zero-length double array for callers to reuse.
 */
package unnamed;

/**
 * Shared empty arrays.
 */
public final class ArrayConstants {
    public static final double[] EMPTY_DOUBLES = new double[0];

    private ArrayConstants() {
    }
}
