package unnamed;

/**
 * How much room {@link AxisLayout} gives a component along its axis: the shared marks (fill the rest, the
 * preferred size) are plain constraints; {@link FixedConstraint} and {@link RatioConstraint} carry a size.
 */
public class LayoutConstraint {

    private final String name;

    public LayoutConstraint(String name) {
        this.name = name;
    }
}
