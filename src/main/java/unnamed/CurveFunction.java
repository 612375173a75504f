package unnamed;

/**
 * A curve that takes a value from a start over a change in a duration: the value at a time.
 */
public abstract class CurveFunction {

    /**
     * @param time     the time since the start
     * @param start    the value at the start
     * @param change   the change of the value over the whole duration
     * @param duration the duration
     * @param hold     whether a time outside 0 to the duration is taken as the nearer end
     * @return the value at the time
     */
    public abstract double compute(double time, double start, double change, double duration, boolean hold);
}
