package unnamed;

import java.util.Random;

/**
 * Math functions of the numeric code.
 */
public final class MathUtil {

    public static final float PI = (float) Math.PI;

    private MathUtil() {
    }

    public static double abs(double x) {
        return Math.abs(x);
    }

    public static int round(float x) {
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
        return x < low ? low : (x > high ? high : x);
    }

    public static float sin(float angle) {
        return (float) Math.sin(angle);
    }

    public static float cos(float angle) {
        return (float) Math.cos(angle);
    }

    /** @return -1, 0 or 1 */
    public static float signum(float x) {
        return Math.signum(x);
    }

    /** @return a random value from min (included) to max (excluded); min where the range is empty */
    public static int randomBetween(Random random, int min, int max) {
        return max > min ? min + random.nextInt(max - min) : min;
    }

    public static double sqrt(double x) {
        return Math.sqrt(x);
    }

    /** The absolute value. */
    public static double S(double x) {
        return Math.abs(x);
    }

    /** The closest whole number (halves to the even one). */
    public static double E(double x) {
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
}
