package unnamed;

/**
 * The range and scale of the samples.
 */
public interface MetricsConfig {

    /**
     * Each value is a NumberElement; this interface sets no order between minimum and maximum.
     */
    NumberElement getMinimum();

    NumberElement getMaximum();

    NumberElement getScale();
}
