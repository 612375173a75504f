package unnamed;

import java.io.IOException;
import java.util.ArrayList;

/**
 * This abstract class defines the behaviour of a tile encoder.
 */
public abstract class TileEncoder {

    /**
     * Returns the filters of this tile encoder.
     *
     * @return Array of filters
     */
    public abstract WaveletFilter[] getFilters();

    /**
     * Encode the given input tile and returns the encoded tile.
     *
     * @param mb List of items for the current tile.
     * @param in Input image data for the tile.
     * @param compType Component type
     * @param currentTile Current tile indices
     * @param tileCol Current tile column
     * @param offx Horizontal tile offset
     * @param offy Vertical offset.
     * @param nominalTileWidth Nominal tile width
     * @param nominalTileHeight Nominal tile height
     * @return The encoded tile
     */
    public abstract EncodedTile encodeTile(ArrayList mb,
                                  TileImage in,
                                  int compType,
                                  int[] currentTile,
                                  int tileCol,
                                  int offx,
                                  int offy,
                                  int nominalTileWidth,
                                  int nominalTileHeight) throws IOException, LookupException;

    /**
     * Tells if the tile encoder is reversible.
     *
     * @return True if reversible transform is used.
     */
    public abstract boolean isReversible();
}
