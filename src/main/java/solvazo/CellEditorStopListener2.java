/*
 * Reacts to the numeric cell editor. When an edit is committed, the edited row's photo gets state
 * 4 unless it already holds a key-frame value; the table is repainted in both cases.
 */
package solvazo;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

import unnamed.NumericCellEditor;

class CellEditorStopListener2 implements CellEditorListener {
   final MainFrame owner;

   CellEditorStopListener2(MainFrame owner) {
      this.owner = owner;
   }

   public void editingStopped(ChangeEvent change) {
      // The editor's row is used directly as the photo-list index, with no view-to-model
      // conversion.
      solvazo.photo.Preview photo = this.owner.getPhotos().get(((NumericCellEditor)change.getSource()).getRow());
      if (!photo.hasKeyFrameValue()) {
         photo.setState(4);
      }

      this.owner.photoTable.repaint();
   }

   public void editingCanceled(ChangeEvent changeEvent) {
      this.owner.photoTable.repaint();
   }
}
