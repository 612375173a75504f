/*
 * Mirrors an item event onto a range of photo-table column headers, checking or unchecking the
 * CheckBoxLabelCell renderer of each header in the range.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import unnamed.LabColor;
import unnamed.CheckBoxLabelCell;
import unnamed.TimelapseBuilder;

class ColumnHeaderSelectionListener implements ItemListener {
   final MainFrame owner;

   public void itemStateChanged(ItemEvent source) {
      // Both bounds come from Preview.findIndex lookups and are inclusive. Each index is shifted
      // by PhotoTableModel.metaColumnOffset to reach its table column.
      int startColumn = solvazo.photo.Preview.findIndex(LabColor.unscramble(""));
      int endColumn = solvazo.photo.Preview.findIndex(TimelapseBuilder.unscramble((Object) ""));

      for(int i = startColumn; i <= endColumn; ++i) {
         CheckBoxLabelCell headerRenderer = (CheckBoxLabelCell)this.owner.photoTable.getColumnModel().getColumn(PhotoTableModel.metaColumnOffset + i).getHeaderRenderer();
         // 2 is ItemEvent.DESELECTED, which checks the headers; SELECTED (1) unchecks them.
         if (source.getStateChange() == 2) {
            headerRenderer.check();
         } else {
            headerRenderer.uncheck();
         }
      }

   }

   ColumnHeaderSelectionListener(MainFrame owner) {
      this.owner = owner;
   }
}
