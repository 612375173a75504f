/*
 * Entry-set view over an ObservableMap. size, clear and remove act directly on the map, and
 * iteration is handed to MapEntryIterator. Membership and removal look only at an entry's key,
 * never at its value.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapEntrySetView extends AbstractSet {
    public final ObservableMap backingMap;

    private MapEntrySetView(ObservableMap map) {
        backingMap = map;
    }

    public MapEntrySetView(ObservableMap map, EntrySetMarker marker) {
        this(map);
    }

    public boolean contains(final Object candidate) {
        // Anything that is not a Map.Entry, including null, is treated as absent.
        if (!(candidate instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) candidate;
        final Object key = entry.getKey();

        // An entry whose key is present counts as contained even when its value differs from the
        // one in the map.
        return backingMap.containsKey(key);
    }

    public Iterator iterator() {
        final ObservableMap om = backingMap;
        return new MapEntryIterator(om);
    }

    public boolean remove(Object candidate) {
        if (candidate instanceof Map.Entry) {
            Object key = ((Map.Entry) candidate).getKey();
            // Returns true only when the key was there, so removing the same entry a second time
            // returns false.
            if (backingMap.containsKey(key)) {
                backingMap.remove(key);
                return true;
            }
        }
        return false;
    }

    public void clear() {
        backingMap.clear();
    }

    public int size() {
        return backingMap.size();
    }

}
