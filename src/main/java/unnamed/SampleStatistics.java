package unnamed;

import java.io.Serializable;

/**
 * Summary statistics of the values added one at a time: count, sum, minimum, maximum, mean and the
 * bias-corrected variance.
 */
public class SampleStatistics implements Metrics2, Serializable {

    private static final long serialVersionUID = 1L;

    private double sum;

    private final MinTracker min = new MinTracker();

    private final MaxTracker max = new MaxTracker();

    private final MeanTracker mean = new MeanTracker();

    private final VarianceTracker variance = new VarianceTracker();

    public void add(double value) {
        sum += value;
        min.increment(value);
        max.increment(value);
        mean.increment(value);
        variance.increment(value);
    }

    public long getCount() {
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
        return Math.sqrt(getVariance());
    }

    public double getStandardDeviation() {
        return getStdDev();
    }
}
