/*
 * Consumer whose every method ignores its arguments and returns this, so calls can be chained
 * while nothing is stored; toString yields an empty string.
 */
package unnamed;

public final class NoOpBuilder implements Consumer {
   
   @Override
   public String toString() {
      return "";
   }

   public Consumer add(Object value) {
      return this;
   }

   public Consumer addItem(RowLoadRunnable item) {
      return this;
   }

   public <T> Consumer with(String first, String second, String third, Iterable<T> values) {
      return this;
   }

   public Consumer withName(String name) {
      return this;
   }

   public <T> Consumer withArgs(String first, String second, String third, T... values) {
      return this;
   }

   public Consumer addItems(String first, String second, String third, Iterable<? extends RowLoadRunnable> items) {
      return this;
   }
}
