package unnamed;

/**
 * Owner of a {@link TreeNode}.
 */
public interface TreeOwner<T> {
}
