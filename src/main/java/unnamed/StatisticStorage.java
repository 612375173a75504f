package unnamed;

import java.io.Serializable;

/**
 * A statistic of values that are added one at a time and not kept.
 * <p>
 * The code reads the value of a statistic under two names, {@link #getResult} and {@link #getMean}
 * ({@code MeanAccumulator} gives its value as {@code getMean}): each gives the other's value, and each
 * subclass overrides one of them. On the storage that a {@code MeanAccumulator} sums into, the code names the
 * adding of a value {@link #add}, the value {@link #getSum} and the statistic of an array {@link #sum}; these
 * are {@link #increment}, {@link #getResult} and {@link #evaluate}.
 */
public abstract class StatisticStorage implements Serializable {

    private static final long serialVersionUID = 1L;

    public abstract void increment(double value);

    public abstract void clear();

    /** The number of values added. */
    public abstract long getCount();

    public abstract StatisticStorage copy();

    /**
     * getResult and getMean call each other: a subclass that overrides neither recurses until
     * StackOverflowError.
     */
    public double getResult() {
        return getMean();
    }

    public double getMean() {
        return getResult();
    }

    /** The statistic of values[begin] ... values[begin + length - 1], computed by a cleared copy of this one. */
    public double evaluate(double[] values, int begin, int length) {
        // Works on a cleared copy, so the values already added to this statistic are left as they
        // are.
        StatisticStorage statistic = copy();
        statistic.clear();
        // No bounds check: a range past the array throws ArrayIndexOutOfBoundsException; length 0
        // gives an empty statistic's result.
        for (int i = begin; i < begin + length; i++) {
            statistic.increment(values[i]);
        }
        return statistic.getResult();
    }

    public void add(double value) {
        increment(value);
    }

    public double getSum() {
        return getResult();
    }

    public double sum(double[] values, int begin, int length) {
        return evaluate(values, begin, length);
    }
}
