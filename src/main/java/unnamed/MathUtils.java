package unnamed;

public class MathUtils {
    /**
     * Logarithm of a value to the given base.
     */
    public static double log(double base, double value) {
        // Base 1 divides by 0. log(10, 1000) gives about 3, but rounding can leave it just under
        // 3.
        return Math.log(value) / Math.log(base);
    }
}
