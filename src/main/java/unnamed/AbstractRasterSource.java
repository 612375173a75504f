package unnamed;

/**
 * Represents a 2D raster source.
 */
public abstract class AbstractRasterSource extends TileGeometry implements CompDataSource {

    /**
     * Creates a new raster source.
     *
     * @param wvtInst The wavelet transformation.
     * @param cnp     The codec parameter.
     * @return The raster source.
     */
    public static AbstractRasterSource create(WaveletTransform wvtInst, Context2 cnp) {
        return new RasterSourceImpl(wvtInst, cnp);
    }

    /**
     * Constructs a new 2D raster source.
     *
     * @param wvtInst  The wavelet transformation data.
     * @param cnp      The codec parameter.
     */
    public AbstractRasterSource(WaveletData wvtInst, Context2 cnp) {
        super(wvtInst, cnp);
    }
}
