/*
 * Builds an empirical distribution from sample data in two passes. The first pass runs a
 * ReadWriteChannel's write, which is expected to set counts (the overall statistics). build then
 * splits [min, max] into binCount equal-width bins, fills the per-bin statistics through the
 * channel that ChannelFactory returns, and computes cumulative bin probabilities. nextValue draws
 * a uniform number and picks the first non-empty bin whose cumulative probability covers it. It
 * returns that bin's mean, or a value from randomSource based on the bin's mean and deviation. The
 * static accessors expose counts, bins and binIndex to code that holds a distribution.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class BinnedDistribution implements Serializable, ValueDistribution {

    private final MathOps randomSource;
    private double max;
    private double binWidth;
    /**
     * Stays null until a first pass sets it through setCounts, and build reads it, so build must
     * come after that pass.
     */
    private SampleStatistics counts = null;
    private static final long SERIAL_ID = 5729073523949762654L;
    private final int binCount;
    private final List<SampleStatistics> bins;
    private boolean built;
    /**
     * cumulative[i] is the fraction of all samples that fall in bins 0..i. It stays null until
     * build runs.
     */
    private double[] cumulative;
    private double min;

    public Metrics2 getCounts() {
        return counts;
    }

    public List<SampleStatistics> getBins() {
        return bins;
    }

    public BinnedDistribution(final int binCount) {
        max = Double.NEGATIVE_INFINITY;
        min = Double.POSITIVE_INFINITY;
        cumulative = null;
        randomSource = new RandomDataGenerator();
        this.binCount = binCount;
        bins = new ArrayList();
    }

    /**
     * The first pass over values must set counts before build reads them. An IOException from
     * either pass is rethrown as an unchecked MessageFormatter.
     */
    public void fromValues(final double[] values) {
        final ReadWriteChannel channel = new DoubleValueTask(this, values);

        try {
            channel.write();
            build(values);
        } catch (final IOException e) {
            throw new MessageFormatter(e);
        }

        built = true;
    }

    public void loadFromUrl(final URL url) throws IOException {
        BufferedReader reader = new BufferedReader(
            new InputStreamReader(url.openStream()));
        try {
            final ReadWriteChannel channel = new ReaderValueTask(this,
                reader);
            channel.write();
            // An empty source is rejected here, before build divides bin counts by the total
            // count.
            if (counts.getCount() == 0L) {
                throw MessageFormatter.newEOFException(Messages4.URL_HAS_NO_DATA,
                    url);
            }
            // The URL is reopened because the first pass consumed the first reader.
            reader = new BufferedReader(new InputStreamReader(url
                .openStream()));
            build(reader);
            built = true;
        } finally {
            try {
                reader.close();
            } catch (final IOException e) {}
        }
    }

    /**
     * Returns the upper edge of each bin: bin 0 ends at min + binWidth and each later edge adds
     * binWidth. The last edge is set to max, so it equals max even when the repeated additions
     * round. For min 0, max 10 and 5 bins this gives 2, 4, 6, 8, 10.
     */
    public double[] getBoundaries() {
        final double[] bounds = new double[binCount];
        bounds[0] = (min + binWidth);
        for (int i = 1; i < (binCount - 1); i++) {
            bounds[i] = (bounds[i - 1] + binWidth);
        }

        bounds[(binCount - 1)] = max;

        return bounds;
    }

    public int getBinCount() {
        return binCount;
    }

    private int binIndex(final double value) {
        // Takes the ceiling of the value's offset counted in bin widths, subtracts one, and clamps
        // the result to [0, binCount-1]. With min 0 and width 2, the value 3 gives ceil(1.5) = 2
        // and so index 1, while min itself gives -1, which is clamped to 0.
        final int index = (int) MathUtil.ceil((value - min) / binWidth);

        return MathUtil.min(MathUtil.max(index - 1, 0), binCount - 1);
    }

    public static SampleStatistics
        setCounts(final BinnedDistribution distribution, final SampleStatistics stats) {
        distribution.counts = stats;
        return stats;
    }

    /**
     * Returns a copy, so callers cannot alter the table that nextValue reads. This throws
     * NullPointerException if build has not run yet.
     */
    public double[] getCumulative() {
        final int length = cumulative.length;
        final double[] copy = new double[length];
        System.arraycopy(cumulative, 0, copy, 0, length);

        return copy;
    }

    public static
        int binIndexOf(final BinnedDistribution distribution, final double value) {
        return distribution.binIndex(value);
    }

    public BinnedDistribution() {
        max = Double.NEGATIVE_INFINITY;
        min = Double.POSITIVE_INFINITY;
        cumulative = null;
        randomSource = new RandomDataGenerator();
        // The no-argument form uses 1000 bins.
        binCount = 1000;
        bins = new ArrayList();
    }

    public void loadFromFile(final File file) throws IOException {
        BufferedReader reader = new BufferedReader(new FileReader(file));

        try {
            final ReadWriteChannel channel = new ReaderValueTask(this,
                reader);
            channel.write();
            // The file is reopened for the second pass because the first pass consumed the reader.
            reader = new BufferedReader(new FileReader(file));
            build(reader);
            built = true;
        } finally {
            try {
                reader.close();
            } catch (final IOException e) {}
        }
    }

    private void build(final Object source) throws IOException {
        min = counts.getMin();
        max = counts.getMax();
        // binWidth is an even split of the data range, and it is zero when all samples are equal.
        binWidth = (max - min)
            / (Double.valueOf(binCount));
        // Bins are recreated on every build so that a reload does not add to the old per-bin
        // statistics.
        if (!bins.isEmpty()) {
            bins.clear();
        }

        for (int i = 0; i < binCount; i++) {
            final SampleStatistics bin = new SampleStatistics();
            bins.add(i, bin);
        }

        final ChannelFactory factory = new ChannelFactory(this, null);

        // The factory picks a channel suited to the source passed in (a value array or a reader),
        // and its read fills the per-bin statistics.
        final ReadWriteChannel channel = factory.create(source);
        channel.read();

        cumulative = new double[binCount];
        // Each entry adds that bin's share of all samples. For example, counts 2, 3 and 5 out of
        // 10 with three bins give 0.2, 0.5 and then 1.0 for the last entry, which is forced.
        cumulative[0] = ((double) bins.get(0).getCount() / counts.getCount());

        for (int i = 1; i < (binCount - 1); i++) {
            cumulative[i] = (cumulative[(i - 1)] + (double) bins.get(
                i).getCount()
                / counts.getCount());
        }

        cumulative[(binCount - 1)] = 1.0D;
    }

    public static List bucketsOf(final BinnedDistribution distribution) {
        return distribution.bins;
    }

    public static SampleStatistics countsOf(final BinnedDistribution distribution) {
        return distribution.counts;
    }

    public double nextValue() throws IllegalStateException {
        if (!built) {
            throw MessageFormatter.newIllegalState(Messages4.DISTRIBUTION_NOT_LOADED);
        }

        // This is inverse-CDF sampling. A chosen bin that is empty is skipped, and the loop moves
        // on to the next non-empty bin, whose cumulative value is also at least roll.
        final double roll = MathUtil.random();
        for (int i = 0; i < binCount; i++) {
            if (roll <= cumulative[i]) {
                final SampleStatistics bin = bins.get(i);

                if (bin.getCount() > 0L) {
                    // A bin with spread yields randomSource.minDouble of its mean and deviation,
                    // while a bin of identical values returns its mean.
                    if (bin.getStandardDeviation() > 0.0D) {
                        return randomSource.minDouble(bin.getMean(), bin
                            .getStandardDeviation());
                    }

                    return bin.getMean();
                }
            }
        }

        // Reached only when no non-empty bin has a cumulative value of at least roll.
        throw new MessageFormatter(Messages4.NO_BIN_SELECTED);
    }

    public boolean isBuilt() {
        return built;
    }

}
