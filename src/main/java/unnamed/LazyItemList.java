/*
 * Holds an array of items that callers take one at a time. take returns the item at an index and
 * clears the slot, so taking the same index again, or using an index outside the array, throws
 * IOException. Loading is left to an ItemLoader that can be set only once; fetch passes it the
 * range and this list. countLoaded counts non-null slots, so the count drops as items are taken or
 * discarded.
 */
package unnamed;

import java.io.IOException;

public abstract class LazyItemList implements ItemContainer {
   private ListItem[] items = new ListItem[0];
   private ItemLoader source;

   public void setItems(ListItem[] items) {
      this.items = items;
   }

   public ListItem take(int index) throws IOException {
      ListItem result = null;

      try {
         result = this.items[index];
         if (result == null) {
            throw new IOException(ListMessages.decode("") + index + ListErrors.decode("") + ListMessages.decode(""));
         } else {
            this.items[index] = null;
            return result;
         }
      } catch (ArrayIndexOutOfBoundsException e) {
         // Any index out of range, negative ones included, becomes an IOException whose message
         // gives the highest valid index, length minus one.
         throw new IOException(ListErrors.decode("") + index + ListMessages.decode("") + (this.items.length - 1) + ListErrors.decode(""));
      }
   }

   public int size() {
      return this.items.length;
   }

   /**
    * Unlike take, an index out of range is ignored without error.
    */
   public void discard(int frameIndex) {
      if (frameIndex >= 0 && frameIndex < this.items.length) {
         this.items[frameIndex] = null;
      }
   }

   public ListItem[] fetch(int index, int count) throws IOException {
      if (this.source == null) {
         throw new IOException(ListMessages.decode(""));
      } else {
         return this.source.load(index, count, this);
      }
   }

   public LazyItemList() {
      this.source = null;
   }

   public void setSource(ItemLoader source) throws IOException {
      if (this.source != null) {
         throw new IOException(ListErrors.decode(""));
      } else {
         this.source = source;
      }
   }

   /**
    * The slot is left in place and may hold null; an index out of range throws
    * ArrayIndexOutOfBoundsException directly.
    */
   public ListItem peek(int index) {
      return this.items[index];
   }

   public int countLoaded() {
      int count = 0;

      for(int i = 0; i < this.items.length; ++i) {
         if (this.items[i] != null) {
            ++count;
         }
      }

      return count;
   }
}
