/*
 * Keeps a running arithmetic mean without storing the values or their sum; the result is NaN
 * before the first value and after clear.
 */
package unnamed;

/**
 * The arithmetic mean of the values added; NaN without values.
 */
public class MeanTracker extends StatisticStorage {

    private long count;

    private double mean = Double.NaN;

    @Override
    public void increment(double value) {
        count++;
        // For the values 2, 4 and 9 the mean goes 2, then 2+(4-2)/2=3, then 3+(9-3)/3=5.
        mean = count == 1 ? value : mean + (value - mean) / count;
    }

    @Override
    public void clear() {
        count = 0;
        mean = Double.NaN;
    }

    @Override
    public long getCount() {
        return count;
    }

    @Override
    public double getResult() {
        return mean;
    }

    @Override
    public MeanTracker copy() {
        MeanTracker result = new MeanTracker();
        result.count = count;
        result.mean = mean;
        return result;
    }
}
