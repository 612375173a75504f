package unnamed;

/**
 * A {@link StatisticStorage} that also carries a set of values (its tag), which a copy takes over.
 */
public abstract class UnivariateStatistic extends StatisticStorage {

    private double[] tag;

    public double[] getTag() {
        // Returns the stored array itself, so changes made through it are seen here. setTag stores
        // its own copy.
        return tag;
    }

    public void setTag(double[] tag) {
        this.tag = tag == null ? null : tag.clone();
    }
}
