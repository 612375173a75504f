package unnamed;

/**
 * A point of a mesh graph ({@link Node2}): its position and its index, which it shows as its name; not the
 * table-column binding {@link BaseNode}.
 */
public class GraphNode extends Vector32 {

    /** The index of the node in its mesh. */
    public final int name;

    public GraphNode(Vector32 position, int index) {
        super(position);
        // The index is stored under the field name, as the name the node shows.
        this.name = index;
    }
}
