package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 * An instance is a point of an optimization with the value of the objective function there.
 */
public final class LiteralsB {

    private final double[] point;

    private final double value;

    /**
     * @param point the point
     * @param value the value of the objective function at the point
     * @param copyArray whether the point is copied (else it is kept as given)
     */
    public LiteralsB(double[] point, double value, boolean copyArray) {
        // Without the copy, later changes to the caller's array show through this point.
        this.point = copyArray ? point.clone() : point;
        this.value = value;
    }

    /** A copy of the point. */
    public double[] getValues() {
        // Always a fresh copy, so callers cannot change the stored point.
        return point.clone();
    }

    /** The value of the objective function at the point. */
    public double value() {
        return value;
    }

    /**
     * Both static methods return text.toString(); a null text throws NullPointerException.
     */
    public static String decode(Object text) {
        return text.toString();
    }

    public static String unscramble(Object text) {
        return text.toString();
    }
}
