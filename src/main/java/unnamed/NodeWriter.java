package unnamed;

/**
 * Takes records in order, as a group of records gives them.
 */
public interface NodeWriter {

    /**
     * Receives each record once, in the order the group gives them.
     */
    void writeNode(Node node);
}
