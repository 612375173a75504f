package unnamed;

/**
 * A filter of a tile coder; {@link TileEncoder#getFilters()} hands them out.
 */
public interface WaveletFilter {
}
