package unnamed;

/**
 * The bias-corrected variance of the values added (Welford's method): NaN without values, 0 for one value.
 */
public class VarianceTracker extends StatisticStorage {

    private long count;

    private double mean;

    /** The sum of the squared deviations from the mean. */
    private double squares;

    @Override
    public void increment(double value) {
        count++;
        // delta uses the old mean, and the next line uses the new one. The order matters: for 2
        // then 4, the squares go to 2*1 = 2.
        double delta = value - mean;
        mean += delta / count;
        squares += delta * (value - mean);
    }

    @Override
    public void clear() {
        count = 0;
        mean = 0.0;
        squares = 0.0;
    }

    @Override
    public long getCount() {
        return count;
    }

    @Override
    public double getResult() {
        if (count == 0) {
            return Double.NaN;
        }
        // The sum is divided by n-1, so for 2 and 4 the result is 2/1 = 2.
        return count == 1 ? 0.0 : squares / (count - 1.0);
    }

    @Override
    public VarianceTracker copy() {
        VarianceTracker result = new VarianceTracker();
        result.count = count;
        result.mean = mean;
        result.squares = squares;
        return result;
    }
}
