package unnamed;

/**
 * What {@link TileEncoder#encodeTile} gives for the strips or tiles of an image.
 */
public interface EncodedTile {
}
