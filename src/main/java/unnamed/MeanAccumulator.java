package unnamed;

import java.io.Serializable;

/**
 * Computes an arithmetic mean from a StatisticStorage that tracks the sum and count of added
 * values. increment, clear and getCount pass straight to the storage. The storage can be replaced
 * only while it is empty. Copies get their own copy of the storage.
 */
public class MeanAccumulator extends UnivariateStatistic
    implements Serializable
{

    @Override
    public MeanAccumulator copy()
    {
        MeanAccumulator result = new MeanAccumulator();
        MeanAccumulator.copyInto(this, result);
        return result;
    }

    @Override
    public double evaluate(double values[], int begin, int length)
    {
        // Works only on the given slice and leaves the running storage untouched. A length of 0
        // gives 0/0 before sanitize is applied.
        double sum = storage.sum(values, begin, length);
        return MathUtil.sanitize(sum / (double)length);
    }

    public StatisticStorage getStorage()
    {
        return storage;
    }

    public void setStorage(StatisticStorage statisticStorage)
    {
        // Replacing the storage after values have been added would silently drop them, so the
        // replacement is refused unless the count is 0.
        ensureEmpty();
        storage = statisticStorage;
    }

    public static void copyInto(MeanAccumulator source, MeanAccumulator dest)
    {
        dest.setTag(source.getTag());
        // The storage is copied, not shared, so later increments to either accumulator do not
        // reach the other.
        dest.storage = source.storage.copy();
    }

    public long getCount()
    {
        return storage.getCount();
    }

    @Override
    public double getMean()
    {
        // With no values, the result is NaN rather than a division by zero. After adding 2, 4 and
        // 9, the sum is 15, the count is 3 and the mean is 5.
        if(storage.getCount() > 0L)
            return MathUtil.sanitize(storage.getSum() / (double)storage.getCount());
        else
            return Double.NaN;
    }

    @Override
    public void clear()
    {
        storage.clear();
    }

    public MeanAccumulator(SummaryStorage statisticStorage)
    {
        storage = statisticStorage;
    }

    @Override
    public void increment(double value)
    {
        storage.add(value);
    }

    public MeanAccumulator()
    {
        storage = new SummaryStorage();
    }

    private void ensureEmpty()
    {
        // Throws an IllegalState error carrying the current count as its only argument.
        if(getCount() > 0L)
            throw MessageFormatter.newIllegalState(Messages4.NOT_EMPTY, new Object[] {
                Long.valueOf(getCount())
            });
    }

    /**
     * The storage field starts as null, and copyInto then fills both the tag and a copy of the
     * source's storage.
     */
    public MeanAccumulator(MeanAccumulator source)
    {
        copyInto(source, this);
    }

    private static final long serialVersionUID = -8178734905303459453L;
    private StatisticStorage storage;
}
