/*
 * Turns mouse drags into table row selection, following the slider's current value rather than the
 * mouse position.
 */
package solvazo;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class RowDragSelector implements MouseMotionListener {
   RowDragSelector(final MainFrame aMainFrame) {
      owner = aMainFrame;
      dragAnchor = -1;
   }

   final MainFrame owner;
   int dragAnchor;

   @Override
   public void mouseDragged(final MouseEvent aMouseEvent) {
      final int currentRow = owner.slider.getValue();
      // With Ctrl or Shift held, the first drag event only stores the slider value as anchor;
      // later events select anchor to value, e.g. anchor 3 and value 7 select rows 3 to 7.
      if (aMouseEvent.isControlDown() || aMouseEvent.isShiftDown()) {
         if (dragAnchor == -1)
            dragAnchor = owner.slider.getValue();
         else
            owner.photoTable.getSelectionModel().setSelectionInterval(dragAnchor, owner.slider.getValue());
      } else {
         // A plain drag clears the anchor and replaces a single-row selection with the slider row,
         // keeping multi-row selections.
         dragAnchor = -1;
         if (owner.photoTable.getSelectedRowCount() <= 1)
            owner.photoTable.getSelectionModel().setSelectionInterval(owner.slider.getValue(), owner.slider.getValue());
         owner.photoTable.scrollRectToVisible(owner.photoTable.getCellRect(currentRow, 0, true));
         owner.getToolPanel().refreshColumn(1);
      }
   }

   @Override
   public void mouseMoved(final MouseEvent aMouseEvent) {
   }
}
