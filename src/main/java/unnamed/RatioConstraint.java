package unnamed;

/**
 * A share (0 to 1) of the room that the fixed and preferred sizes leave along the axis of an {@link AxisLayout}.
 */
public class RatioConstraint extends LayoutConstraint {

    private final float ratio;

    public RatioConstraint(float ratio) {
        // The superclass gets the ratio's text form; 0.5f gives "0.5".
        super(String.valueOf(ratio));
        this.ratio = ratio;
    }

    public float getRatio() {
        return ratio;
    }
}
