package unnamed;

public interface Blender {
    /*
     * Gets a transition between the two values.
     *
     * @param startValue the starting point
     * @param endValue the ending point
     *
     * @return a transition
     */

    ValuePair blend(Metric startValue, Metric endValue);
}
