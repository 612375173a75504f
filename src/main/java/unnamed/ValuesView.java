/*
 * Exposes the values of an IndexMap2 as a live collection: size, clear, contains and removals go
 * straight to the map, so changes show up in both.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public class ValuesView extends AbstractCollection {
   public final IndexMap2 map;

   public ValuesView(IndexMap2 _map) {
      super();
      this.map = _map;
   }

   @Override
   public Iterator iterator() {
      return new BoundedValue(this, IndexMap2.entries);
   }

   @Override
   public int size() {
      return this.map.size();
   }

   @Override
   public void clear() {
      this.map.clear();
   }

   @Override
   public boolean contains(Object v) {
      return this.map.containsValue(v);
   }

   @Override
   public boolean remove(Object o) {
      // Removal is detected by comparing the map's modCount before and after, so the result is
      // true only if removeValue changed the map.
      int oldIndex = this.map.modCount;
      this.map.removeValue(o);
      return this.map.modCount != oldIndex;
   }

   @Override
   public boolean removeAll(Collection c) {
      boolean result = false;
      Iterator i = c.iterator();

      while(i.hasNext()) {
         if (this.map.removeValue(i.next()) != null) {
            result = true;
         }
      }

      return result;
   }
}
