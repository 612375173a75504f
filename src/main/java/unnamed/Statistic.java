package unnamed;

/**
 * A statistic of the values added to it (the running mean of {@link BaseStatistic}). Two statistics
 * are equal where they are of one class and have taken as many values to the same mean.
 */
public class Statistic extends BaseStatistic {

    private static final long serialVersionUID = 1L;

    @Override
    public int hashCode() {
        // Uses the same count and mean that equals compares, so equal statistics hash alike.
        return 31 * Long.hashCode(count) + Double.hashCode(mean);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object == null || object.getClass() != getClass()) {
            return false;
        }
        Statistic other = (Statistic) object;
        // Double.compare counts two NaN means as equal and tells 0.0 from -0.0, as Double.hashCode
        // does.
        return count == other.count && Double.compare(mean, other.mean) == 0;
    }
}
