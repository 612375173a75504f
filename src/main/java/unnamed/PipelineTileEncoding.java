package unnamed;

/**
 * The tiles of an image as {@link Pipeline#encodeTile} gives them. Nothing in the tree reads
 * from it, so it keeps nothing of what it is made from.
 */
public class PipelineTileEncoding implements TileEncoding {

    /**
     * The arguments are taken and dropped; an instance holds no state.
     */
    public PipelineTileEncoding(TileImage input, int width, int height, int index, int[] offsets, int x, int y,
            int columns, int rows, int level, Pipeline pipeline) {
    }
}
