package unnamed;

/**
 * A number of the expression language.
 */
public class RealValue implements DoubleValueSource {

    /**
     * The number is fixed at construction.
     */
    private final double value;

    public RealValue(final double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }
}
