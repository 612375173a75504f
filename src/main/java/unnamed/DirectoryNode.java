package unnamed;

/**
 * An entry of a compound document's directory as the entries link to each other ({@link DirectoryEntry}'s
 * parent and sibling links); not the cluster node {@link TreeNode}. The code calls no member through this type.
 */
public interface DirectoryNode {
}
