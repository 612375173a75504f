package unnamed;

/**
 * The arithmetic mean of the values added, as {@link MeanTracker} (the code takes its value as the mean of the
 * values: {@code Variance} takes the mean of a range of values from its evaluation, {@code ValueVector} adds its
 * values one by one); NaN without values.
 */
public class CountTracker extends MeanTracker {

    private static final long serialVersionUID = 1L;

    /** Adds one value to the mean. */
    public void setValue(double value) {
        // Each call adds one more value; it never replaces the mean.
        increment(value);
    }

    /** @return the mean of the values added so far; NaN while there are none */
    public double getValue() {
        return getResult();
    }

    public double evaluate(double[] values) {
        return evaluate(values, 0, values.length);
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
        // Equal when count and mean agree; Double.compare counts two NaN means as equal, so two
        // empty trackers are equal.
        return getCount() == rhs.getCount() && Double.compare(getResult(), rhs.getResult()) == 0;
    }

    @Override
    public int hashCode() {
        // Built from the same two values as equals, so equal trackers hash alike.
        return 31 * Long.hashCode(getCount()) + Double.hashCode(getResult());
    }
}
