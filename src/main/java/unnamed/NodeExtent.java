package unnamed;

/**
 * The extent of the data a {@link QuadNode} holds ({@link QuadNode#getData()}), as {@link SubbandNode} reads
 * it: its least and greatest x and y.
 */
public interface NodeExtent {

    /**
     * SubbandNode reads all four bounds; this interface itself checks no order between minimum and
     * maximum.
     */
    int getMinX();

    int getMinY();

    int getMaxX();

    int getMaxY();
}
