package unnamed;

/**
 * Type of the summary statistics of vectors of values ({@code RunningStatistics}).
 */
public interface MultivariateStatistic {
}
