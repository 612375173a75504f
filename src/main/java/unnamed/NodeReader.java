package unnamed;

/**
 * Reads records from a stream of records.
 */
public interface NodeReader {

    /** The next record. */
    Node readNode();

    /** The type code of the next record, which is not read. */
    int peekTag();
}
