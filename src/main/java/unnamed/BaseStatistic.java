package unnamed;

import java.io.Serializable;

/**
 * Running mean of the values added, kept with the numbers that statistics of higher moments
 * (e.g. {@link VarianceStatistic}) build on: the count, the last value's deviation from the mean
 * before it was added, and that deviation divided by the count.
 */
public class BaseStatistic implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Number of values added. */
    public long count;

    /** Mean of the values added. */
    public double mean;

    /** Deviation of the last value added from the mean before it. */
    public double delta;

    /** {@link #delta} divided by the count. */
    public double scale;

    public BaseStatistic() {
        count = 0;
        // An empty statistic reports NaN rather than 0.
        mean = Double.NaN;
        delta = Double.NaN;
        scale = Double.NaN;
    }

    public BaseStatistic(BaseStatistic original) {
        copyInto(original, this);
    }

    public void add(double value) {
        // The NaN mean is set to 0 before the first value, otherwise it would stay NaN. The first
        // value then sets delta, scale and mean all to that value.
        if (count == 0) {
            mean = 0.0;
        }
        count++;
        double n = count;
        delta = value - mean;
        scale = delta / n;
        // Example: after 1 and 3, count 2 and mean 2. Adding 5 gives count 3, delta 3, scale 1 and
        // mean 3.
        mean += scale;
    }

    public void clear() {
        mean = Double.NaN;
        count = 0;
        delta = Double.NaN;
        scale = Double.NaN;
    }

    /** The value of the statistic: here the mean. */
    public double getVariance() {
        // Despite the name, this returns the mean here.
        return mean;
    }

    public BaseStatistic copy() {
        BaseStatistic result = new BaseStatistic();
        copyInto(this, result);
        return result;
    }

    /**
     * Copies all four fields, so result matches original exactly.
     */
    public static void copyInto(BaseStatistic original, BaseStatistic result) {
        result.count = original.count;
        result.mean = original.mean;
        result.delta = original.delta;
        result.scale = original.scale;
    }
}
