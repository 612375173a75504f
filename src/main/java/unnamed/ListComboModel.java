/*
 * ComboBoxModel layered on TableModelBase's item list, tracking a selected item, the index where
 * it sits, and ListDataListeners. Every notification loops over listeners from last to first. The
 * range hooks fire the event kinds coded in their bodies, then may move the selection.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public final class ListComboModel extends TableModelBase implements ComboBoxModel {
   public final ComboBoxBinder owner;
   private Object selectedItem = null;
   private final List<ListDataListener> listeners;
   /**
    * Index of selectedItem in the list, or -1 when nothing is selected or no element equals it.
    */
   private int currentIndex = -1;

   /**
    * True when ComboBoxBinder does not want assertions; otherwise the range hooks throw
    * AssertionError for a count of zero or less.
    */
   private static final boolean assertionsDisabled = !ComboBoxBinder.class.desiredAssertionStatus();

   public void addListDataListener(ListDataListener listener) {
      this.listeners.add(listener);
   }

   public ListComboModel(ComboBoxBinder owner) {
      this.owner = owner;
      this.listeners = new CopyOnWriteArrayList<>();
   }

   public void setSelectedItem(Object item) {
      // Acts only on a real change by equals, null included. Listeners hear of it (range -1 to -1)
      // before currentIndex is recomputed by scanning for the first equal element.
      if (this.selectedItem != null && !this.selectedItem.equals(item) || this.selectedItem == null && item != null) {
         this.selectedItem = item;
         this.fireContentsChanged(-1, -1);
         this.currentIndex = -1;
         if (item != null) {
            int count = this.size();

            for(int i = 0; i < count; ++i) {
               if (item.equals(this.getElementAt(i))) {
                  this.currentIndex = i;
                  break;
               }
            }
         }
      }

   }

   public void setItems(List<?> items, boolean keepSelection) {
      super.setItems(items, false);
      // The selection survives only when keepSelection is true and currentIndex is -1; otherwise
      // it is cleared, and a non-empty list then selects element 0. Example: keepSelection false
      // with three items ends at index 0.
      if (!keepSelection || this.currentIndex != -1) {
         this.selectedItem = null;
         this.currentIndex = -1;
      }

      if (this.size() > 0) {
         if (this.selectedItem == null) {
            this.currentIndex = 0;
            this.selectedItem = this.getElementAt(this.currentIndex);
         }
      } else if (this.currentIndex != -1) {
         this.currentIndex = -1;
         this.selectedItem = null;
      }

      this.refresh();
   }

   public void removeListDataListener(ListDataListener listener) {
      this.listeners.remove(listener);
   }

   @Override
   public void setRangeImpl(int start, int end) {
   }

   public int getSize() {
      return this.size();
   }

   @Override
   public void removeItem(int index) {
      this.fireContentsChanged(index, index);
   }

   @Override
   public void refresh() {
      this.fireContentsChanged(0, this.size());
   }

   /**
    * One event of type 0, CONTENTS_CHANGED, shared by all listeners.
    */
   private void fireContentsChanged(int start, int end) {
      ListDataEvent event = new ListDataEvent(this, 0, start, end);
      int size = this.listeners.size();

      for(int i = size - 1; i >= 0; --i) {
         ((ListDataListener)this.listeners.get(i)).contentsChanged(event);
      }

   }

   @Override
   public void insertRangeImpl(int start, int count) {
      if (!assertionsDisabled && count <= 0) {
         throw new AssertionError();
      } else {
         // Type 2 is INTERVAL_REMOVED. Example: start 3, count 2 covers 3 to 4; if currentIndex
         // was 4, element 2 becomes selected, or null if the list is now empty.
         ListDataEvent event = new ListDataEvent(this, 2, start, start + count - 1);
         int size = this.listeners.size();

         for(int i = size - 1; i >= 0; --i) {
            ((ListDataListener)this.listeners.get(i)).intervalRemoved(event);
         }

         if (this.currentIndex >= start && this.currentIndex < start + count) {
            if (this.size() == 0) {
               this.setSelectedItem((Object)null);
            } else {
               this.setSelectedItem(this.getElementAt(Math.max(start - 1, 0)));
            }
         }

      }
   }

   public Object getElementAt(int index) {
      return this.getItem(index);
   }

   @Override
   public BaseNode[] createColumns() {
      return new BaseNode[0];
   }

   @Override
   public void removeRangeImpl(int start, int count) {
      if (!assertionsDisabled && count <= 0) {
         throw new AssertionError();
      } else {
         // Type 1 is INTERVAL_ADDED, sent to intervalAdded.
         ListDataEvent event = new ListDataEvent(this, 1, start, start + count - 1);
         int size = this.listeners.size();

         for(int i = size - 1; i >= 0; --i) {
            ((ListDataListener)this.listeners.get(i)).intervalAdded(event);
         }

         // The range covers the whole list here, so with nothing selected the first element is
         // picked.
         if (this.size() == count && this.selectedItem == null) {
            this.setSelectedItem(this.getElementAt(0));
         }

      }
   }

   public Object getSelectedItem() {
      return this.selectedItem;
   }
}
