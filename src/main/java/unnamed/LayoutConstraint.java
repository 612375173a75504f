package unnamed;

/**
 * How much room {@link AxisLayout} gives a component along its axis: the shared marks (fill the rest, the
 * preferred size) are plain constraints; {@link FixedConstraint} and {@link RatioConstraint} carry a size.
 */
public class LayoutConstraint {

    /** Nothing reads the name back, so the constraint keeps none. */
    public LayoutConstraint(String name) {
    }
}
