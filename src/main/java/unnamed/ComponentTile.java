package unnamed;

/**
 * The strips of an image as {@link ComponentLayout#encodeTile} gives them. Nothing in the tree
 * reads from it, so it keeps nothing of what it is made from.
 */
public class ComponentTile implements EncodedTile {

    /**
     * Every argument is dropped here, so passing null for any of them changes nothing.
     */
    public ComponentTile(TileImage tile, int tileIndex, int[] rates, int x0, int y0, int x1, int y1, int pph,
            int bitDepth, ComponentLayout layout) {
    }
}
