package unnamed;

/**
 * Told of the cached entries that are cleared.
 */
public interface Update {

    void visit(ParentNode node);

    void visitChildren(NodeGroup[] groups);

    void visitChild(NodeGroup group, int depth);
}
