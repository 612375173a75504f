package unnamed;

/**
 * Easing function based on a logistic (sigmoid) curve. The progress value is
 * mapped to [-1, 1] and scaled by a steepness of five times the strength.
 */

public class SigmoidEasing implements Transform {

    /**
     * @return the strength
     */
    public float getStrength() {
        return strength;
    }

    private float strength;

    private float steepness;

    public SigmoidEasing() {
        this(2.0f);
    }

    public float apply(float start, float end, float percentComplete) {
        final float sigmoidCompleteval =
                        (percentComplete * 2 - 1) * steepness;
        percentComplete =
                        (float) (1d / (1d + Math.exp(-sigmoidCompleteval)));
        return start + (end - start) * percentComplete;
    }

    public SigmoidEasing(final float strength) {
        configure(strength);
    }

    private void configure(final float strength) {
        this.strength = strength;
        steepness = 5f * strength;
    }
}
