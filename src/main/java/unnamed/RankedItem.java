/*
 * Pairs a value with an integer rank. The ordering places higher ranks first.
 */
package unnamed;

public class RankedItem<T> implements Comparable<RankedItem<T>> {
   public T value;
   public int rank;
   
   @Override
   public int compareTo(final RankedItem<T> rankedItem) {
      // Subtracting in reverse gives descending order. Ranks 5 and 2 give 2 - 5 = -3, so rank 5
      // sorts first.
      return rankedItem.rank - this.rank;
   }
   
   public RankedItem(final T value, final int rank) {
      this.value = value;
      this.rank = rank;
   }
   
   @Override
   public String toString() {
      return String.valueOf(this.value.toString()) + TreeNode.decryptString("") + this.rank;
   }
}
