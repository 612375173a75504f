package unnamed;

/**
 * The root of a document's tree, which a {@link ContextSource} gives.
 */
public interface Header2 {
}
