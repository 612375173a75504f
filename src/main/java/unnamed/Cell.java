package unnamed;

/**
 * An element that an {@link IntKeyMap} stores.
 */
public interface Cell<T> {
}
