package unnamed;

/**
 * Type of the distribution given by one positive scale value ({@code GammaDistribution}).
 */
public interface ScaledDistribution {
}
