package unnamed;

/**
 * A raster stage that later stages read from; see {@link SampledRaster}.
 */
public interface RasterView {
}
