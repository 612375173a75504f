package solvazo;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

import unnamed.RowEditorSource;

class CellEditorStopListener2 implements CellEditorListener {
   final MainFrame owner;

   CellEditorStopListener2(MainFrame owner) {
      this.owner = owner;
   }

   public void editingStopped(ChangeEvent change) {
      solvazo.photo.Preview photo = this.owner.getPhotos().get(((RowEditorSource)change.getSource()).getEditingRow());
      if (!photo.hasKeyFrameValue()) {
         photo.setOrientationFlag(4);
      }

      this.owner.photoTable.repaint();
   }

   public void editingCanceled(ChangeEvent changeEvent) {
      this.owner.photoTable.repaint();
   }
}
