/*
 * PhotoTable subclass whose mouse handling works on the frame's photoTable. It selects the row
 * under the pointer unless that row is already selected, which keeps a multi-row selection, shows
 * the context menu on a popup trigger and consumes the event.
 */
package solvazo;

import java.awt.event.MouseEvent;

import javax.swing.table.TableModel;

import unnamed.PhotoTable;

class TableMouseAdapter extends PhotoTable {
   final MainFrame owner;

   @Override
   protected void handleMouse(MouseEvent event) {
      // rowAtPoint returns -1 when the pointer is below the last row.
      int rowIndex = this.owner.photoTable.rowAtPoint(event.getPoint());
      if (!this.owner.photoTable.getSelectionModel().isSelectedIndex(rowIndex)) {
         this.owner.photoTable.changeSelection(rowIndex, rowIndex, false, false);
      }

      if (event.isPopupTrigger()) {
         this.owner.contextMenu.show(event.getComponent(), event.getX(), event.getY());
      }

      event.consume();
   }

   TableMouseAdapter(MainFrame owner, TableModel tableModel) {
      super(tableModel);
      this.owner = owner;
   }
}
