package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Walks the entries of an {@link ObservableMap}: over the keys it held when the walk began, so that
 * removing through the iterator (which the map tells its listeners of) does not disturb the walk.
 * Setting an entry's value puts it into the map.
 */
public class MapEntryIterator implements Iterator {

    private final ObservableMap map;
    private final Iterator keys;
    private Object lastKey;
    private boolean removable;

    public MapEntryIterator(ObservableMap map) {
        this.map = map;
        // The keys are copied at construction. Keys added later are not visited, and keys removed
        // by other means still come up.
        this.keys = new ArrayList(ObservableMap.getDelegate(map).keySet()).iterator();
    }

    @Override
    public boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public Object next() {
        if (!keys.hasNext()) {
            throw new NoSuchElementException();
        }
        lastKey = keys.next();
        // Allows one remove per next. A remove before any next, or a second remove, throws
        // IllegalStateException.
        removable = true;
        return new Entry(map, lastKey);
    }

    @Override
    public void remove() {
        if (!removable) {
            throw new IllegalStateException();
        }
        removable = false;
        // Removes through the map rather than the copied keys, so the map's listeners hear of it.
        map.remove(lastKey);
    }

    private static final class Entry implements Map.Entry {
        private final ObservableMap map;
        private final Object key;

        Entry(ObservableMap map, Object key) {
            this.map = map;
            this.key = key;
        }

        @Override
        public Object getKey() {
            return key;
        }

        @Override
        public Object getValue() {
            // Read from the map at every call, so it shows later changes made to that key.
            return map.get(key);
        }

        @Override
        public Object setValue(Object value) {
            return map.put(key, value);
        }
    }
}
