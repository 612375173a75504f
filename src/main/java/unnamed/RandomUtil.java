package unnamed;

import java.util.Random;

/**
 * Small math helpers on floats, with a shared random source.
 */
public final class RandomUtil {
    public static final Random RANDOM = new Random();

    private RandomUtil() {
    }

    public static float abs(float x) {
        return x < 0 ? -x : x;
    }

    public static float min(float a, float b) {
        return a < b ? a : b;
    }

    public static float max(float a, float b) {
        return a > b ? a : b;
    }

    public static float clamp(float x, float low, float high) {
        return x < low ? low : (x > high ? high : x);
    }

    public static double min(double a, double b) {
        return a < b ? a : b;
    }

    public static double max(double a, double b) {
        return a > b ? a : b;
    }

    public static double clamp(double x, double low, double high) {
        return x < low ? low : (x > high ? high : x);
    }

    /** @return x kept within 0 to 1 */
    public static float clamp01(float x) {
        return clamp(x, 0f, 1f);
    }

    /** @return x kept within 0 to 1 */
    public static float clampUnit(float x) {
        return clamp01(x);
    }

    /** The weight of a bias from -1 to 1: how far it bends a curve from the straight line. */
    public static float computeWeight(float bias) {
        return abs(bias);
    }

    /** @return a random value from low to high */
    public static float uniform(Random random, float low, float high) {
        return low + random.nextFloat() * (high - low);
    }

    /** @return the largest integer not above x */
    public static int floor(float x) {
        return (int) Math.floor(x);
    }

    public static float sin(float angle) {
        return (float) Math.sin(angle);
    }

    public static float cos(float angle) {
        return (float) Math.cos(angle);
    }

    /** @return a random value from -1 to 1 */
    public static float nextSymmetric() {
        return nextSymmetric(RANDOM);
    }

    /** @return a random value from -1 to 1 */
    public static float nextSymmetric(Random random) {
        return random.nextFloat() * 2 - 1;
    }

    /** @return a random value from 0 to {@code bound} - 1 */
    public static int nextInt(Random random, int bound) {
        return random.nextInt(bound);
    }
}
