package unnamed;

/**
 * A fixed size, in pixels, along the axis of an {@link AxisLayout}.
 */
public class FixedConstraint extends LayoutConstraint {

    private final int size;

    public FixedConstraint(int size) {
        // The base takes the size's text: 12 becomes "12".
        super(String.valueOf(size));
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
