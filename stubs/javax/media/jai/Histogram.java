// Stand-in for javax.media.jai.Histogram: the histogram of an image per band, with only the
// members SolvaZo calls (getBins, getMean, getSmoothed).
package javax.media.jai;

public class Histogram {
    private final double[] low;
    private final double[] high;
    private final int[][] bins;

    /** An empty histogram with numBins[b] bins over [low[b], high[b]) for each band b. */
    Histogram(int[] numBins, double[] low, double[] high) {
        this.bins = new int[low.length][];
        for (int b = 0; b < low.length; b++) {
            this.bins[b] = new int[numBins[b]];
        }
        this.low = low;
        this.high = high;
    }

    /** Counts a sample of band b. */
    void count(int b, double value) {
        if (value >= low[b] && value < high[b]) {
            int n = bins[b].length;
            int i = (int) ((value - low[b]) * n / (high[b] - low[b]));
            bins[b][Math.min(i, n - 1)]++;
        }
    }

    /** The counts, indexed [band][bin]. */
    public int[][] getBins() {
        return bins;
    }

    /** The mean value of each band, each bin counting as its low value. */
    public double[] getMean() {
        double[] mean = new double[bins.length];
        for (int b = 0; b < bins.length; b++) {
            double width = (high[b] - low[b]) / bins[b].length;
            double sum = 0;
            long total = 0;
            for (int i = 0; i < bins[b].length; i++) {
                sum += bins[b][i] * (low[b] + i * width);
                total += bins[b][i];
            }
            mean[b] = sum / total;
        }
        return mean;
    }

    /**
     * A histogram smoothed by averaging each bin over a window of 2k+1 bins; where the window
     * runs off the ends only the bins inside count. With useWeights the window is weighted
     * towards its centre with triangular weights (k+1-|j|).
     */
    public Histogram getSmoothed(boolean useWeights, int k) {
        int[] numBins = new int[bins.length];
        for (int b = 0; b < bins.length; b++) {
            numBins[b] = bins[b].length;
        }
        Histogram smoothed = new Histogram(numBins, low, high);
        for (int b = 0; b < bins.length; b++) {
            int n = bins[b].length;
            for (int i = 0; i < n; i++) {
                double sum = 0;
                double weights = 0;
                for (int j = Math.max(-k, -i); j <= k && i + j < n; j++) {
                    double w = useWeights ? k + 1 - Math.abs(j) : 1;
                    sum += w * bins[b][i + j];
                    weights += w;
                }
                smoothed.bins[b][i] = (int) Math.round(sum / weights);
            }
        }
        return smoothed;
    }
}
