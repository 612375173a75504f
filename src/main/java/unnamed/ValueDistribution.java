package unnamed;

/**
 * Type of a distribution built from observed values ({@code BinnedDistribution}).
 */
public interface ValueDistribution {
}
