/*
 * Live set view of an IndexMap2's keys: size, clear, contains and remove all act directly on the
 * backing map, so changes show in both. Iteration goes through a BoundValueWrapper given this view
 * and the map's shared marker.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public class KeySetView extends AbstractSet {
    public final IndexMap2 backingMap;
    
    public KeySetView(IndexMap2 map) {
        this.backingMap = map;
    }
    
    @Override
    public int size() {
        return this.backingMap.size();
    }
    
    @Override
    public void clear() {
        this.backingMap.clear();
    }
    
    @Override
    public Iterator iterator() {
        return new BoundValueWrapper(this, IndexMap2.MARKER);
    }
    
    @Override
    public boolean remove(Object key) {
        // Success is judged by whether the map's modification counter moved, so this relies on the
        // map bumping modCount only when a key is actually removed.
        int before = this.backingMap.modCount;
        this.backingMap.remove(key);
        return this.backingMap.modCount != before;
    }
    
    @Override
    public boolean contains(Object key) {
        return this.backingMap.containsKey(key);
    }
}
