package unnamed;

public class CircularEasing implements Transform {
    /**
     * Is the Interpolation inward.
     */
    public boolean inward;

    /**
     * Circular easing between {@code start} and {@code end} at {@code point}.
     */
    public float apply(float start, float end, float point) {
        if (inward) {
            return start - (end - start) * ((float) Math.sqrt(1.f - point * point) - 1.f);
        } else {
            point = 1.f - point;
            return start + (end - start) * (float) Math.sqrt(1.f - point * point);
        }
    }


    /**
     * Creates a new instance.
     */
    public CircularEasing() {
        this(false);
    }

    /**
     * Method setInward
     *
     * @param inward boolean
     */
    public void setInward(boolean inward) {
        this.inward = inward;
    }

    /**
     * Creates a new instance.
     *
     * @param inward boolean
     */
    public CircularEasing(boolean inward) {
        this.inward = inward;
    }
}
