package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A face of a mesh next to an edge, with its normal.
 */
public class Attachment {
    /** The face's normal. */
    public CircleShape shape;

    /** The face's edges. */
    public List<Edge> edges = new ArrayList<Edge>(3);
}
