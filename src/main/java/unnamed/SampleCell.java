package unnamed;

/**
 * A cell that a {@link RasterSampler} gives for a row and column.
 */
public interface SampleCell {
}
