package unnamed;

/**
 * The extents that a node of a {@link QuadNode} tree takes from its data: how far the samples
 * reach before and after a position, for the first (x) and the second (y) values.
 */
public interface Sample {
    int getMinX();

    int getMinY();

    int getMaxX();

    int getMaxY();
}
