package unnamed;

/**
 * Histogram provider with an all-zero triple and a fixed maximum value of 8191.
 */
public class ConstantRangeProvider extends HistogramLevels {
    @Override
    public int[] buildHistogram(MetadataContext context) {
        int zero = 0;
        return new int[]{zero, zero, zero};
    }

    @Override
    public double computeMaxValue(MetadataContext context) {
        return 8192-1;
    }
}
