package unnamed;

/**
 * Curves that take a value from a start over a change in a duration.
 */
public final class CurveMath {

    private CurveMath() {
    }

    /**
     * The straight curve: the value moves evenly from {@code start} to {@code start + change} over the duration.
     *
     * @param time     the time since the start
     * @param start    the value at the start
     * @param change   the change of the value over the whole duration
     * @param duration the duration (0 gives the end value at once)
     * @param hold     whether a time outside 0 to the duration is taken as the nearer end
     * @return the value at the time
     */
    public static double interpolate(double time, double start, double change, double duration, boolean hold) {
        // Zero duration jumps straight to the end value instead of dividing by zero.
        if (duration == 0) {
            return start + change;
        }
        double t = time / duration;
        if (hold) {
            // Example: time 15 over duration 10 gives t 1.5; held, it becomes 1, so start 0 and
            // change 4 give 4 rather than 6.
            t = RandomUtil.clamp(t, 0.0, 1.0);
        }
        return start + change * t;
    }
}
