/*
 * Tracks which observers want which events, either for one event and item pair or for everything.
 * Each pair registration is stored twice: byObserver maps an observer to its keys and index maps
 * each key to its observers. The two maps must stay in step so that unregistering finds every key.
 * registerGlobal moves an observer out of both maps into the global set, and from then on register
 * ignores it. observersFor merges the global observers with the key's observers into a fresh set.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ObserverRegistry {
   private Set globalObservers = new HashSet();
   private Map byObserver = new HashMap();
   private Map index = new HashMap();

   public void register(ChangeObserver observer, EventType event, String item) {
      if (!this.globalObservers.contains(observer)) {
         Set observerEntries = (Set)this.byObserver.get(observer);
         if (observerEntries == null) {
            observerEntries = new HashSet();
            this.byObserver.put(observer, observerEntries);
         }

         ObserverKey entry = new ObserverKey(event, item);
         // Only a key new to this observer reaches index, so registering the same pair twice
         // changes nothing.
         if (((Set)observerEntries).add(entry)) {
            Set entryObservers = (Set)this.index.get(entry);
            if (entryObservers == null) {
               entryObservers = new HashSet();
               this.index.put(entry, entryObservers);
            }

            ((Set)entryObservers).add(observer);
         }

      }
   }

   public void registerGlobal(ChangeObserver observer) {
      if (!this.globalObservers.contains(observer)) {
         // Dropping the specific registrations first keeps an observer from being held both
         // globally and per key.
         this.unregisterAll(observer);
         this.globalObservers.add(observer);
      }
   }

   private void unregisterAll(ChangeObserver observer) {
      Set observerEntries = (Set)this.byObserver.remove(observer);
      if (observerEntries != null) {
         Iterator entries = observerEntries.iterator();

         while(entries.hasNext()) {
            ObserverKey entry = (ObserverKey)entries.next();
            this.removeEntry(observer, entry);
         }
      }

   }

   public Iterator observersFor(EventType event, String item) {
      // The result is a new set, so an observer held both globally and per key appears once, and
      // later registry changes do not alter an iteration already handed out.
      Set result = new HashSet(this.globalObservers);
      Set entryObservers = (Set)this.index.get(new ObserverKey(event, item));
      if (entryObservers != null) {
         result.addAll(entryObservers);
      }

      return result.iterator();
   }

   private void removeEntry(ChangeObserver observer, ObserverKey entry) {
      Set entryObservers = (Set)this.index.get(entry);
      entryObservers.remove(observer);
      // Empty sets are removed so that index keeps only keys that still have an observer.
      if (entryObservers.size() == 0) {
         this.index.remove(entry);
      }

   }
}
