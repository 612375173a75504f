package unnamed;

import java.io.Serializable;

/**
 * The arithmetic mean: kept up to date as values are added one by one ({@code setValue}), or computed over an
 * array.
 */
public class CountTracker implements Serializable {
    private static final long serialVersionUID = 1L;

    private long count;

    private double mean = Double.NaN;

    public CountTracker() {
    }

    /** Adds one value to the mean. */
    public void setValue(double value) {
        count++;
        if (count == 1) {
            mean = value;
        } else {
            mean += (value - mean) / count;
        }
    }

    /** @return the mean of the values added so far; NaN while there are none */
    public double getValue() {
        return mean;
    }

    /** @return the number of values added so far */
    public long getCount() {
        return count;
    }

    public double evaluate(double[] values) {
        return evaluate(values, 0, values.length);
    }

    /** @return the mean of values[begin] ... values[begin + length - 1]; NaN where length is 0 */
    public double evaluate(double[] values, int begin, int length) {
        if (length == 0) {
            return Double.NaN;
        }
        double sum = 0.0;
        for (int i = begin; i < begin + length; i++) {
            sum += values[i];
        }
        return sum / length;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CountTracker)) {
            return false;
        }
        CountTracker rhs = (CountTracker) other;
        return count == rhs.count && Double.compare(mean, rhs.mean) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Long.hashCode(count) + Double.hashCode(mean);
    }
}
