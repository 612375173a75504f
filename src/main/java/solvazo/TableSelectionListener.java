/*
 * On every selection change, stops playback and finally syncs the slider. Once the change stops
 * adjusting, it also refreshes the color range, moves the slider to the lead index and refreshes
 * column 1 and the lead row of the tool panel.
 */
package solvazo;

import javax.swing.DefaultListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TableSelectionListener implements ListSelectionListener {
   final MainFrame owner;

   TableSelectionListener(MainFrame owner) {
      this.owner = owner;
   }

   public void valueChanged(ListSelectionEvent event) {
      owner.stopPlayback();
      if (!event.getValueIsAdjusting()) {
         owner.refreshColorRange();
         int selectedIndex = ((DefaultListSelectionModel)event.getSource()).getLeadSelectionIndex();
         owner.slider.setValue(selectedIndex);
         owner.getToolPanel().refreshColumn(1);
         // The lead index is -1 with no selection, so the row update is limited to indices within
         // the tool panel's row count.
         if (selectedIndex >= 0 && selectedIndex < owner.getToolPanel().getRowCount()) {
            owner.getToolPanel().fireTableRowsUpdated(selectedIndex, selectedIndex);
         }
      }

      owner.syncSelectionToSlider();
   }
}
