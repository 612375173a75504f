package unnamed;

/**
 * A node of a metadata tree, whose options say what kind of value it holds.
 */
public interface TagNode {

    /** The options of the node. */
    OptionFlags getFlags();
}
