package unnamed;

/**
 * A transform of raster samples over the nodes of a {@link QuadEdge} tree.
 */
public interface Transformable {
}
