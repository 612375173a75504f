package unnamed;

import java.util.Random;

/**
 * Small math helpers on floats, with a shared random source.
 */
public final class RandomUtil {
    /**
     * Shared by nextSymmetric() and randomInt, so their draws come from one sequence.
     */
    public static final Random RANDOM = new Random();

    private RandomUtil() {
    }

    public static float abs(float x) {
        // -0.0f is not below zero, so it comes back as -0.0f.
        return x < 0 ? -x : x;
    }

    /**
     * The size of a distance from the middle of a turn: |pi - phase| / pi runs as a triangle wave over the phase.
     *
     * @return the absolute value of x
     */
    public static float wave(float x) {
        return abs(x);
    }

    public static float min(float a, float b) {
        return a < b ? a : b;
    }

    public static float max(float a, float b) {
        return a > b ? a : b;
    }

    public static int max(int a, int b) {
        return a > b ? a : b;
    }

    public static float clamp(float x, float low, float high) {
        // A NaN x fails both tests and comes back as NaN.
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
        // nextFloat lies in [0, 1), so low 2 and high 6 give values from 2 up to just below 6.
        return low + random.nextFloat() * (high - low);
    }

    /** @return the largest integer not above x */
    public static int floor(float x) {
        // Math.floor rounds down, so -1.5 gives -2 where a plain cast would give -1.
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
        // Maps [0, 1) onto [-1, 1), so 1 itself never comes out.
        return random.nextFloat() * 2 - 1;
    }

    /**
     * @return the angle brought into the range from 0 to the limit by whole turns of the limit; the limit itself
     *         stays as it is
     */
    public static float wrap(float angle, float limit) {
        // Angles already in range, the limit included, skip the remainder, so the limit stays the
        // limit instead of becoming 0.
        if (angle >= 0 && angle <= limit) {
            return angle;
        }
        float wrapped = angle % limit;
        // Java's % keeps the sign of the angle; angle -1 with limit 6 gives -1, lifted to 5.
        return wrapped < 0 ? wrapped + limit : wrapped;
    }

    /**
     * The sign of a surface coordinate: with {@link #sinOf} it splits the coordinate into the factors of a signed
     * power (as {@link SuperellipseProjection} raises them), so that cosOf(v) * sinOf(v) == v.
     *
     * @return -1, 0 or 1
     */
    public static float cosOf(float v) {
        return Math.signum(v);
    }

    /**
     * The size of a surface coordinate, the other factor beside {@link #cosOf}.
     *
     * @return the absolute value
     */
    public static float sinOf(float v) {
        return abs(v);
    }

    /** @return a random whole number from 0 up to bound (excluded); 0 where bound is not positive */
    public static int randomInt(int bound) {
        // Random.nextInt throws on a bound of zero or less, so such bounds give 0 here instead.
        return bound <= 0 ? 0 : RANDOM.nextInt(bound);
    }

    /** @return a random value from 0 to {@code bound} - 1 */
    public static int nextInt(Random random, int bound) {
        // Unlike randomInt, a bound of zero or less throws IllegalArgumentException.
        return random.nextInt(bound);
    }
}
