package unnamed;

/**
 * The histogram of a preview: one array of bin counts per band.
 */
public class HistogramData {
    private int[][] bins;

    /**
     * The array is kept as given, not copied.
     */
    public void setBins(int[][] bins) {
        this.bins = bins;
    }
}
