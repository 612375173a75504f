package unnamed;

/**
 * The sum of the natural logarithms of the values added (a reading: {@code MeanAccumulator} sums into it and
 * gives e raised to the mean of this sum, the geometric mean). 0 without values.
 */
public class SummaryStorage extends StatisticStorage {

    private long count;

    private double sum;

    @Override
    public void increment(double value) {
        // Zero adds negative infinity and a negative value adds NaN; either stays in the sum until
        // clear.
        sum += Math.log(value);
        count++;
    }

    @Override
    public void clear() {
        sum = 0.0;
        count = 0;
    }

    @Override
    public long getCount() {
        return count;
    }

    @Override
    public double getResult() {
        // Values 2 and 8 give ln 16, about 2.77.
        return sum;
    }

    @Override
    public SummaryStorage copy() {
        SummaryStorage result = new SummaryStorage();
        result.count = count;
        result.sum = sum;
        return result;
    }
}
