package unnamed;

/**
 * An element of a {@link TreeModel}.
 */
public interface TreeElement {
}
