package unnamed;

/**
 * A range of a {@link RasterSource}, as {@link SampledRaster#getRange(int, int)} hands it on.
 */
public interface RasterRange {
}
