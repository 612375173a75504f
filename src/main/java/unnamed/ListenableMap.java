package unnamed;

/**
 * A map that tells {@link MapListener}s of its changes ({@link ListenerMap}) and can be handed out as an
 * {@link Observable}.
 */
public interface ListenableMap<K, V> extends ListenerMap<K, V>, Observable<K, V> {
}
