package unnamed;

/**
 * Type of the chi-squared distribution ({@code ChiSquaredDistribution}).
 */
public interface DegreesOfFreedomDistribution {
}
