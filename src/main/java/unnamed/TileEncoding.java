package unnamed;

/**
 * What {@link Pipeline#encodeTile} gives for the tiles of an image.
 */
public interface TileEncoding extends EncodedTile {
}
