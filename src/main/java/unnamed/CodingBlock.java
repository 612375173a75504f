package unnamed;

/**
 * A wavelet filter that {@link CodingOptionParser} sets for a cell: whether it is reversible
 * ({@link #isEmpty()}: it loses nothing) and the data type it works on ({@link #getLevel()}, one of
 * the {@link BaseRaster} modes).
 */
public abstract class CodingBlock {

    /** Whether the filter is reversible (integer, lossless). */
    public abstract boolean isEmpty();

    /** The data type the filter works on: {@link BaseRaster#MODE_THIRD} (int) or {@link BaseRaster#MODE_FOURTH} (float). */
    public abstract int getLevel();
}
