package unnamed;

import java.util.Random;

/**
 * Math functions of the numeric code.
 */
public final class MathUtil {

    /**
     * Only float precision. Double work should use Math.PI.
     */
    public static final float PI = (float) Math.PI;

    private MathUtil() {
    }

    public static double abs(double x) {
        return Math.abs(x);
    }

    public static int round(float x) {
        // Halves round up: -2.5 gives -2 and 2.5 gives 3. NaN gives 0.
        return Math.round(x);
    }

    public static int min(int a, int b) {
        return Math.min(a, b);
    }

    public static int max(int a, int b) {
        return Math.max(a, b);
    }

    public static double max(double a, double b) {
        return Math.max(a, b);
    }

    public static double floor(double x) {
        return Math.floor(x);
    }

    public static double ceil(double x) {
        return Math.ceil(x);
    }

    public static int clamp(int x, int low, int high) {
        // low is not checked against high: clamp(5, 10, 0) gives 10.
        return x < low ? low : (x > high ? high : x);
    }

    public static float sin(float angle) {
        // Computed in double and narrowed to float.
        return (float) Math.sin(angle);
    }

    public static float cos(float angle) {
        return (float) Math.cos(angle);
    }

    /** @return -1, 0 or 1 */
    public static float signum(float x) {
        // NaN gives NaN, and -0.0 gives -0.0.
        return Math.signum(x);
    }

    /** @return a random value from min (included) to max (excluded); min where the range is empty */
    public static int randomBetween(Random random, int min, int max) {
        // Example: min 3, max 7 gives 3, 4, 5 or 6.
        return max > min ? min + random.nextInt(max - min) : min;
    }

    public static double sin(double angle) {
        return Math.sin(angle);
    }

    public static double cos(double angle) {
        return Math.cos(angle);
    }

    public static double pow(double x, double y) {
        return Math.pow(x, y);
    }

    /** A random value from 0 (included) to 1 (excluded). */
    public static double random() {
        return Math.random();
    }

    /** e raised to x. */
    public static double b(double x) {
        return Math.exp(x);
    }

    /**
     * e raised to x (a reading: {@code MeanAccumulator} keeps the sum of the logarithms of its values and hands
     * the mean of that sum to this function, so its mean is the geometric mean).
     */
    public static double sanitize(double x) {
        return Math.exp(x);
    }

    public static double sqrt(double x) {
        // A negative argument gives NaN.
        return Math.sqrt(x);
    }

    public static double asin(double x) {
        // An argument outside -1 to 1 gives NaN.
        return Math.asin(x);
    }

    public static double acos(double x) {
        return Math.acos(x);
    }

    public static double atan2(double y, double x) {
        // y comes first; the result runs from -PI to PI.
        return Math.atan2(y, x);
    }

    /** The absolute value. */
    public static double S(double x) {
        return Math.abs(x);
    }

    /** The closest whole number (halves to the even one). */
    public static double E(double x) {
        // Example: 2.5 gives 2.0 and 3.5 gives 4.0.
        return Math.rint(x);
    }

    /** The larger of the two. */
    public static int l(int a, int b) {
        return Math.max(a, b);
    }

    /** The smaller of the two. */
    public static int F(int a, int b) {
        return Math.min(a, b);
    }

    public static double min(double a, double b) {
        return Math.min(a, b);
    }

    public static double log(double x) {
        // Zero gives -Infinity, and a negative argument gives NaN.
        return Math.log(x);
    }

    public static double exp(double x) {
        return Math.exp(x);
    }

    /*
     * The one-argument functions that the function constants (ExpFunction, DoubleFunction, UnaryFunction,
     * DoubleFunctionAdapter, ScalarFunction, DelegatingMathFunction) hand their argument to. Only
     * "exponential" says which function it is; for the others the function is a reading: "transform" is
     * e^x as MathFunctions.transform is, "compute" the sine, "evaluate" the cosine, "applyFunction" the
     * square root.
     */

    /** e raised to x. */
    public static double exponential(double x) {
        return Math.exp(x);
    }

    /** e raised to x (a reading). */
    public static double transform(double x) {
        return Math.exp(x);
    }

    /** The sine (a reading). */
    public static double compute(double x) {
        return Math.sin(x);
    }

    /** The cosine (a reading). */
    public static double evaluate(double x) {
        return Math.cos(x);
    }

    /** The square root (a reading). */
    public static double applyFunction(double x) {
        return Math.sqrt(x);
    }
}
