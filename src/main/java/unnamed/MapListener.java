package unnamed;

/**
 * Listener for the changes of a {@link ListenerMap}: a key added, a key removed, the value of a key replaced.
 * <p>
 * The listeners take each change under one of several names, and each name reaches the next, so a listener that
 * takes a change under one of them takes it under all: a key added as {@link #keyAdded}, {@link #notifyChanged}
 * or {@link #onPropertyChangeSource}; a key removed as {@link #keyRemoved}, {@link #onRemoved} or
 * {@link #onPropertyChange}; a value replaced as {@link #valueReplaced}, {@link #onAdded} or
 * {@link #onPropertyChangeFrom}.
 */
public interface MapListener {

    // ---- a key added

    default void keyAdded(ListenerMap map, Object key) {
        // Each default hands the change on to the next name, so overriding any name in a chain
        // still receives it. An override that does not call on ends the chain there.
        notifyChanged(map, key);
    }

    default void notifyChanged(ListenerMap map, Object key) {
        onPropertyChangeSource(map, key);
    }

    /**
     * The end of the chain for an added key; it does nothing unless overridden.
     */
    default void onPropertyChangeSource(ListenerMap map, Object key) {
    }

    // ---- a key removed, with the value it had

    default void keyRemoved(ListenerMap map, Object key, Object value) {
        onRemoved(map, key, value);
    }

    default void onRemoved(ListenerMap map, Object key, Object value) {
        onPropertyChange(map, key, value);
    }

    /**
     * The end of the chain for a removed key; it does nothing unless overridden.
     */
    default void onPropertyChange(ListenerMap map, Object key, Object value) {
    }

    // ---- the value of a key replaced, with the value it had

    default void valueReplaced(ListenerMap map, Object key, Object previous) {
        onAdded(map, key, previous);
    }

    default void onAdded(ListenerMap map, Object key, Object previous) {
        onPropertyChangeFrom(map, key, previous);
    }

    /**
     * The end of the chain for a replaced value; it does nothing unless overridden.
     */
    default void onPropertyChangeFrom(ListenerMap map, Object key, Object previous) {
    }
}
