package unnamed;

/**
 * What a {@link TreeModel} holds of one of its elements.
 */
public interface ElementRecord {
}
