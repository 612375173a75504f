package unnamed;

/**
 * Base of a raster stage that reads its bands from a {@link RasterSource} (the subclass keeps the
 * source). {@link #key} holds the index of the part of the raster the stage is on, as
 * {@link #computeKey()} gives it.
 */
public abstract class AbstractRaster {
    /**
     * The base never sets key; it stays 0 until the subclass stores what computeKey gives.
     */
    public int key;

    /**
     * The source is not kept here; the subclass must keep it itself.
     */
    public AbstractRaster(RasterSource source) {
    }

    /** Index of the part of the raster the source is on now. */
    public abstract int computeKey();
}
