package unnamed;

/**
 * An iteration over the nodes of a metadata tree, the source of each {@link NamedValue}.
 */
public interface ChildIterator {
}
