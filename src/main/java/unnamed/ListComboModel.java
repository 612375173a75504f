package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public final class ListComboModel extends TableModelBase implements ComboBoxModel {
   public final ComboOwner owner;
   private Object selectedItem = null;
   private final List<ListDataListener> listeners;
   private int currentIndex = -1;

   private static final boolean assertionsDisabled = !ComboOwner.class.desiredAssertionStatus();

   public void addListDataListener(ListDataListener listener) {
      this.listeners.add(listener);
   }

   public ListComboModel(ComboOwner owner) {
      this.owner = owner;
      this.listeners = new CopyOnWriteArrayList<>();
   }

   public void setSelectedItem(Object item) {
      if (this.selectedItem != null && !this.selectedItem.equals(item) || this.selectedItem == null && item != null) {
         this.selectedItem = item;
         this.fireContentsChanged(-1, -1);
         this.currentIndex = -1;
         if (item != null) {
            int count = this.getCount();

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
      this.setElements(items, false);
      if (!keepSelection || this.currentIndex != -1) {
         this.selectedItem = null;
         this.currentIndex = -1;
      }

      if (this.getCount() > 0) {
         if (this.selectedItem == null) {
            this.currentIndex = 0;
            this.selectedItem = this.getElementAt(this.currentIndex);
         }
      } else if (this.currentIndex != -1) {
         this.currentIndex = -1;
         this.selectedItem = null;
      }

      this.fireAllChanged();
   }

   public void removeListDataListener(ListDataListener listener) {
      this.listeners.remove(listener);
   }

   @Override
   public void onContentsChanged(int start, int end) {
   }

   public int getSize() {
      return this.getCount();
   }

   @Override
   public void fireElementChanged(int index) {
      this.fireContentsChanged(index, index);
   }

   @Override
   public void fireAllChanged() {
      this.fireContentsChanged(0, this.getCount());
   }

   private void fireContentsChanged(int start, int end) {
      ListDataEvent event = new ListDataEvent(this, 0, start, end);
      int size = this.listeners.size();

      for(int i = size - 1; i >= 0; --i) {
         ((ListDataListener)this.listeners.get(i)).contentsChanged(event);
      }

   }

   @Override
   public void fireIntervalRemoved(int start, int count) {
      if (!assertionsDisabled && count <= 0) {
         throw new AssertionError();
      } else {
         ListDataEvent event = new ListDataEvent(this, 2, start, start + count - 1);
         int size = this.listeners.size();

         for(int i = size - 1; i >= 0; --i) {
            ((ListDataListener)this.listeners.get(i)).intervalRemoved(event);
         }

         if (this.currentIndex >= start && this.currentIndex < start + count) {
            if (this.getCount() == 0) {
               this.setSelectedItem((Object)null);
            } else {
               this.setSelectedItem(this.getElementAt(Math.max(start - 1, 0)));
            }
         }

      }
   }

   public Object getElementAt(int index) {
      return this.getElement(index);
   }

   @Override
   public ModelExtension[] getExtensions() {
      return new ModelExtension[0];
   }

   @Override
   public void fireIntervalAdded(int start, int count) {
      if (!assertionsDisabled && count <= 0) {
         throw new AssertionError();
      } else {
         ListDataEvent event = new ListDataEvent(this, 1, start, start + count - 1);
         int size = this.listeners.size();

         for(int i = size - 1; i >= 0; --i) {
            ((ListDataListener)this.listeners.get(i)).intervalAdded(event);
         }

         if (this.getCount() == count && this.selectedItem == null) {
            this.setSelectedItem(this.getElementAt(0));
         }

      }
   }

   public Object getSelectedItem() {
      return this.selectedItem;
   }
}
