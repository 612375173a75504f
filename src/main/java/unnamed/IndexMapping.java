package unnamed;

/**
 * A mapping of row and column positions to indices; see {@link IndexFunction} and {@link RasterSampler}.
 */
public interface IndexMapping {
}
