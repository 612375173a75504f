/*
 * Tracks the largest value added and how many were added; the result is NaN before the first value
 * and again after clear.
 */
package unnamed;

/**
 * The largest of the values added; NaN without values.
 */
public class MaxTracker extends StatisticStorage {

    private long count;

    private double value = Double.NaN;

    @Override
    public void increment(double d) {
        // The first value is always taken, since any comparison with the NaN start is false. A
        // later NaN never replaces the maximum, but a NaN first value stays the result.
        if (count == 0 || d > value) {
            value = d;
        }
        count++;
    }

    @Override
    public void clear() {
        count = 0;
        value = Double.NaN;
    }

    @Override
    public long getCount() {
        return count;
    }

    @Override
    public double getResult() {
        return value;
    }

    @Override
    public MaxTracker copy() {
        MaxTracker result = new MaxTracker();
        result.count = count;
        result.value = value;
        return result;
    }
}
