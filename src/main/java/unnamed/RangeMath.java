package unnamed;

import java.util.Random;

/**
 * Float helpers of the value ranges.
 */
public final class RangeMath {

    private RangeMath() {
    }

    public static float clamp(float x, float low, float high) {
        return x < low ? low : (x > high ? high : x);
    }

    /** @return a random value from low to high */
    public static float random(Random random, float low, float high) {
        return low + random.nextFloat() * (high - low);
    }

    public static float min(float a, float b) {
        return a < b ? a : b;
    }

    public static float max(float a, float b) {
        return a > b ? a : b;
    }
}
