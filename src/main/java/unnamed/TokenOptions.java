package unnamed;

/**
 * Options of a token; a {@link SortableToken} takes them and does not use them.
 */
public interface TokenOptions {
}
