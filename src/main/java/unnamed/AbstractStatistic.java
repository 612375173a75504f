package unnamed;

/**
 * Base of the statistics computed over an array of values or a part of it; it can hold a copy of the data.
 */
public abstract class AbstractStatistic {

    private double[] data;

    public abstract double variance(double[] values);

    public abstract double variance(double[] values, int begin, int length);

    public abstract AbstractStatistic copy();

    public void setData(double[] values) {
        // Keeps a copy, so later changes to the caller's array do not alter the held data; null
        // clears the data.
        this.data = (values == null) ? null : values.clone();
    }

    public double[] getData() {
        // Hands out a copy, so callers cannot change the held data through the result.
        return (data == null) ? null : data.clone();
    }

    /**
     * Checks that the values are given and that begin and length name a part of them.
     */
    protected void verifyRange(double[] values, int begin, int length) {
        if (values == null) {
            throw new DomainException(Messages4.NULL_INPUT_ARRAY);
        }
        if (begin < 0) {
            throw MessageFormatter.newIllegalArgument(Messages4.NEGATIVE_INDEX, Integer.valueOf(begin));
        }
        if (length < 0) {
            throw MessageFormatter.newIllegalArgument(Messages4.NEGATIVE_SIZE, Integer.valueOf(length));
        }
        // An empty part at the very end passes, e.g. begin 5 with length 0 on five values.
        if (begin + length > values.length) {
            throw MessageFormatter.newIllegalArgument(Messages4.INDEX_TOO_LARGE, Integer.valueOf(begin + length),
                    Integer.valueOf(values.length));
        }
    }
}
