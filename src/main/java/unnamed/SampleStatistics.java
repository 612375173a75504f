package unnamed;

import java.io.Serializable;

/**
 * Summary statistics of the values added one at a time: count, sum, minimum, maximum, mean and the
 * bias-corrected variance. The static methods give statistics of whole arrays ({@code TTest} uses them).
 */
public class SampleStatistics implements Metrics2, Serializable {

    private static final long serialVersionUID = 1L;

    private double sum;

    private final MinTracker min = new MinTracker();

    private final MaxTracker max = new MaxTracker();

    private final MeanTracker mean = new MeanTracker();

    private final VarianceTracker variance = new VarianceTracker();

    public void add(double value) {
        // The sum is kept here, apart from the trackers. The count comes from the mean tracker, so
        // every tracker must see each value.
        sum += value;
        min.increment(value);
        max.increment(value);
        mean.increment(value);
        variance.increment(value);
    }

    public long getCount() {
        // The count is the mean tracker's own count of values added.
        return mean.getCount();
    }

    public double getSum() {
        return sum;
    }

    public double getMin() {
        return min.getResult();
    }

    public double getMax() {
        return max.getResult();
    }

    public double getMean() {
        return mean.getResult();
    }

    public double getVariance() {
        return variance.getResult();
    }

    public double getStdDev() {
        // The square root of the bias-corrected variance. For example, the values 2 and 4 give
        // variance 2 and deviation about 1.414.
        return Math.sqrt(getVariance());
    }

    public double getStandardDeviation() {
        return getStdDev();
    }

    /** The arithmetic mean of the values; NaN for none. */
    public static double mean(double[] values) {
        // A null array throws NullPointerException at values.length.
        return new MeanTracker().evaluate(values, 0, values.length);
    }

    /** The bias-corrected variance of the values: NaN for none, 0 for one. */
    public static double variance(double[] values) {
        return new VarianceTracker().evaluate(values, 0, values.length);
    }

    /** The mean of the differences sample1[i] - sample2[i] of two samples of the same length. */
    public static double meanDifference(double[] sample1, double[] sample2) {
        checkPaired(sample1, sample2, 1);
        double sum = 0.0;
        for (int i = 0; i < sample1.length; i++) {
            sum += sample1[i] - sample2[i];
        }
        // checkPaired has made the length at least 1, so this never divides by zero.
        return sum / sample1.length;
    }

    /**
     * The bias-corrected variance of the differences sample1[i] - sample2[i] of two samples of the same length
     * (at least two values), whose mean is given.
     */
    public static double varianceDifference(double[] sample1, double[] sample2, double meanDifference) {
        checkPaired(sample1, sample2, 2);
        int n = sample1.length;
        double squares = 0.0;
        double deviations = 0.0;
        for (int i = 0; i < n; i++) {
            double deviation = sample1[i] - sample2[i] - meanDifference;
            squares += deviation * deviation;
            deviations += deviation;
        }
        // The deviations term cancels rounding in the given mean. For example, differences 1 and 3
        // with mean 2 give squares 2 and deviations 0, so the result is 2 / 1 = 2.
        return (squares - (deviations * deviations / n)) / (n - 1);
    }

    private static void checkPaired(double[] sample1, double[] sample2, int least) {
        // The lengths are checked first, so unequal arrays report a mismatch even when both are
        // short.
        if (sample1.length != sample2.length) {
            throw MessageFormatter.newIllegalArgument(Messages4.DIMENSION_MISMATCH, sample1.length, sample2.length);
        }
        if (sample1.length < least) {
            throw MessageFormatter.newIllegalArgument(Messages4.INSUFFICIENT_DATA, sample1.length, least);
        }
    }
}
