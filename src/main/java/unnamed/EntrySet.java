/*
 * Entry view over a ValueTreeMap with no state of its own: size and clear go straight to the map,
 * iteration walks the map's VALUE ordering through EntryIterator, and contains and remove find a
 * node by the entry's value before checking its key.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class EntrySet extends AbstractSet {
   public final ValueTreeMap map;

   @Override
   public void clear() {
      this.map.clear();
   }

   @Override
   public boolean remove(Object object) {
      if (!(object instanceof Map.Entry)) {
         return false;
      } else {
         Map.Entry entry = (Map.Entry)object;
         Object key = entry.getKey();
         // The search is by value, so the entry's value must be Comparable or the cast throws
         // ClassCastException; a node with that value but a different KEY item leaves the map
         // untouched and yields false.
         RBNode node = this.map.findNode((Comparable)entry.getValue(), ValueTreeMap.VALUE);
         if (node != null && node.getItem(ValueTreeMap.KEY).equals(key)) {
            this.map.deleteNode(node);
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public boolean contains(Object object) {
      if (!(object instanceof Map.Entry)) {
         return false;
      } else {
         Map.Entry entry = (Map.Entry)object;
         Object key = entry.getKey();
         RBNode node = this.map.findNode((Comparable)entry.getValue(), ValueTreeMap.VALUE);
         return node != null && node.getItem(ValueTreeMap.KEY).equals(key);
      }
   }

   @Override
   public int size() {
      return this.map.size();
   }

   public EntrySet(ValueTreeMap map) {
      this.map = map;
   }

   @Override
   public Iterator iterator() {
      return new EntryIterator(this, ValueTreeMap.VALUE);
   }
}
