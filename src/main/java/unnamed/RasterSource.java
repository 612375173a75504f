package unnamed;

/**
 * The source that a {@link SampledRaster} reads: its bands, its ranges by row and column and the
 * part of the raster it is on.
 */
public interface RasterSource {
    int getBandCount();

    RasterRange getRange(int row, int col);

    /** Moves the source to the part at the given position. */
    void applyRange(int x, int y);

    /** Moves the source to its next part. */
    void applyMode();

    int getLength();

    int getCount();
}
