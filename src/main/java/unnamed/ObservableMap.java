/*
 * Wraps a map so that inserts, replacements and removals made through this object are reported to
 * registered MapListeners after the delegate has changed. Reads go straight to the delegate, while
 * put, remove and putAll call the listeners, and clear removes entry by entry through the key set
 * iterator. Listeners are kept in a copy-on-write list, so a listener may add or remove listeners
 * while it is being notified. Changes made directly on the map returned by getDelegate reach no
 * listener.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Map that delegates to a vanilla {@link java.util.Map Map} and notifies
 * registered listeners of changes.
 */
public final class ObservableMap<K,V> extends AbstractMap<K,V> implements ListenerMap<K,V>
{
    private Set<Entry<K,V>> entrySetCache;
    private Map<K,V> delegate;
    private List<MapListener> listeners;

    /**
     * Creates a new instance of ObservableMap.
     *
     * @param map map to delegate to
     */
    public ObservableMap(Map<K, V> map)
    {
        this.delegate = map;
        listeners  = new CopyOnWriteArrayList<>();
    }

    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    public static Map getDelegate(ObservableMap map) {
        return map.delegate;
    }

    @Override
    public V get(Object key) {
        return delegate.get(key);
    }

    public void addListener(MapListener l) {
        listeners.add(l);
    }

    @Override
    public V remove(Object key) {
        // Testing containsKey first tells a missing key apart from one mapped to null, so
        // listeners hear only about real removals, and a missing key returns null with no event.
        if (containsKey(key)) {
            V value = delegate.remove(key);
            for (MapListener listener : listeners)
                listener.keyRemoved(this, key, value);
            return value;
        }
        return null;
    }

    @Override
    public boolean containsKey(Object key) {
        return delegate.containsKey(key);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> result;
        if (entrySetCache != null)
            result = entrySetCache;
        else
        {
            // The view is built on the first call and the same instance is returned on later
            // calls.
            entrySetCache = (result = new MapEntrySetView(this, null));
        }
        return result;
    }

    @Override
    public int size() {
        return delegate.size();
    }

    public void removeListener(MapListener l) {
        listeners.remove(l);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        for (K key : map.keySet())
            put(key, map.get(key));
    }

    @Override
    public boolean containsValue(Object value) {
        return delegate.containsValue(value);
    }

    @Override
    public void clear() {
        // removes entry by entry so that listeners are notified
        Iterator<K> it = keySet().iterator();
        while (it.hasNext()) {
            it.next();
            it.remove();
        }
    }

    @Override
    public V put(K key, V value) {
        V previous;
        // The key test picks the event: an existing key, even one mapped to null, gives
        // valueReplaced with the old value, while a new key gives keyAdded.
        if (containsKey(key)) {
            previous = delegate.put(key, value);
            for (MapListener listener : listeners)
                listener.valueReplaced(this, key, previous);
        } else {
            previous = delegate.put(key, value);
            for (MapListener listener : listeners)
                listener.keyAdded(this, key);
        }
        return previous;
    }
}
