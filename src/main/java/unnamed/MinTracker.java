/*
 * Keeps a MaxTracker of negated values and negates its result; count, clear and copy all delegate
 * to that tracker.
 */
package unnamed;

/**
 * The smallest of the values added (the largest of their negations); NaN without values.
 */
public class MinTracker extends StatisticStorage {

    private final MaxTracker negated;

    public MinTracker() {
        this(new MaxTracker());
    }

    private MinTracker(MaxTracker negated) {
        this.negated = negated;
    }

    @Override
    public void increment(double value) {
        negated.increment(-value);
    }

    @Override
    public void clear() {
        negated.clear();
    }

    @Override
    public long getCount() {
        return negated.getCount();
    }

    @Override
    public double getResult() {
        // Negating the largest negation gives the smallest value: adding 3 and -2 stores -3 and 2,
        // the maximum is 2, and the result is -2.
        return -negated.getResult();
    }

    @Override
    public MinTracker copy() {
        return new MinTracker(negated.copy());
    }
}
