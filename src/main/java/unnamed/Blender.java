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

    Transition blend(Keyframe startValue, Keyframe endValue);
}
