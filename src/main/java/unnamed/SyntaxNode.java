package unnamed;

/**
 * A group of records of a stream that is read and written together.
 */
public abstract class SyntaxNode {

    /** Writes the records of the group, in order. */
    public abstract void write(NodeWriter out);
}
