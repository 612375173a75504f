package unnamed;

/**
 * Type of the tests that compare samples of counts ({@link LongArrayMetric}, {@code ChiSquareTest}).
 */
public interface Measure {
}
