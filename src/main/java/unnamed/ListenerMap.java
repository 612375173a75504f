package unnamed;

import java.util.Map;

/**
 * Map that can notify listeners after elements are added or removed.
 * 
 * @param <K> type of keys in this map
 * @param <V> type of values in this map
 * 
 */
public interface ListenerMap<K, V> extends Map<K, V> {

	/**
	 * Listener on changes on this map.
	 * 
	 * @param mapListener listener
	 */
	void addListener(MapListener mapListener);

	/**
	 * Removes the listener added through
	 * {@link #addListener(MapListener)}.
	 * 
	 * @param mapListener listener
	 */
	void removeListener(MapListener mapListener);

}
