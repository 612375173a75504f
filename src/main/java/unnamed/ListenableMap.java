package unnamed;

import java.util.Map;

/**
 * A map that tells {@link MapListener}s of its changes.
 */
public interface ListenableMap<K, V> extends Map<K, V>, Observable<K, V> {
}
