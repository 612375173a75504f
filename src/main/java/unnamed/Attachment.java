package unnamed;

/**
 * A face of a mesh next to an edge, with its normal.
 */
public class Attachment {
    /** The face's normal. */
    public CircleShape shape;
}
