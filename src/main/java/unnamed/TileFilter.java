package unnamed;

/**
 * A block of image data of a tile layout ({@link Pipeline}).
 */
public interface TileFilter extends WaveletFilter {
}
