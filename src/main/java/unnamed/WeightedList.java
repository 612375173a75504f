package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of weighted entries from which one entry can be picked at random,
 * with a chance proportional to its weight.
 *
 * @param <T> object type to manage in the list
 */
public class WeightedList<T> {

   /** List of weighted T nodes, ordered by ascending weight */
   public List<WeightedEntry<T>> entries;

   /**
    * Sum of the weights of all entries.
    */
   public int totalWeight;

   /** Constructor. */
   public WeightedList() {
      entries = new ArrayList<WeightedEntry<T>>();
   }

   /** return the entries */
   public List<WeightedEntry<T>> getEntries() {
      return entries;
   }

   /**
    * Picks a random entry, weighted by the entry weights.
    *
    * @return the picked object, or null if none was picked
    */
   public T pick() {
      /* Get a value between 0 and the total weight */
      final int value = RandomUtil.randomInt(totalWeight);

      /* For each entry subtract the specified amount of the weight from the total */
      int current = totalWeight;
      T result = null;
      for (WeightedEntry<T> entry : entries) {
         current = current - entry.weight;
         if (current <= value) {
            result = entry.value;
            break;
         }
      }

      return result;
   }

   /**
    * <p>Insert new node into the list, keeping the entries ordered by
    * ascending weight.</p>
    *
    * @param object object to add to list
    * @param weight weight for newly added <i>node</i>
    * @return reference
    */
   public WeightedList<T> insert(final T object, final int weight) {
      /* Create node */
      WeightedEntry<T> node_a =
                  new WeightedEntry<T>(object, weight);

      int count = entries.size();

      boolean done = false;
      for (int i = 0; i < count && !done; i++) {
         if (weight < entries.get(i).weight) {
            entries.add(i, node_a);
            done = true;
         }
      }
      if (!done) {
         entries.add(node_a);
      }
      totalWeight += weight;

      return this;
   }

   /**
    * Removes the first node encapsulating
    * <i>object</i>.
    *
    * @param object object to remove
    */
   public void remove(final T object) {
      for (WeightedEntry<T> n : entries) {
         if (n.value.equals(object)) {
            entries.remove(n);
            totalWeight -= n.weight;
            break;
         }
      }
   }
}
