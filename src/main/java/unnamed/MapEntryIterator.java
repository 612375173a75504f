package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Runs over the entries of an {@link ObservableMap}. It runs over the entries the map had when it began, so
 * that an entry removed through it is removed through the map, which tells its listeners.
 */
public class MapEntryIterator implements Iterator {

    private final ObservableMap map;
    private final Iterator entries;
    private Map.Entry last;

    public MapEntryIterator(ObservableMap map) {
        this.map = map;
        List copy = new ArrayList(ObservableMap.getDelegate(map).entrySet());
        this.entries = copy.iterator();
    }

    public boolean hasNext() {
        return entries.hasNext();
    }

    public Object next() {
        last = (Map.Entry) entries.next();
        return last;
    }

    public void remove() {
        if (last == null) {
            throw new IllegalStateException();
        }
        Object key = last.getKey();
        last = null;
        map.remove(key);
    }
}
