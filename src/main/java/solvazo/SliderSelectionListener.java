/*
 * Keeps the table selection following the preview slider, except in multi-select mode, where only
 * slider values among the selected rows are acted on.
 */
package solvazo;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This class listens to changes of the preview slider.<br>
 * Used to update preview and selection.<br>
 */
class SliderSelectionListener implements ChangeListener {

   /*
    * (non-Javadoc)
    * 
    * @see javax.swing.event.ChangeListener#stateChanged
    * (javax.swing.event.ChangeEvent)
    */
   @Override
   public void stateChanged(final ChangeEvent aEvent) {
      final JSlider source = (JSlider) aEvent.getSource();
      final int value = source.getValue();
      // A value outside the selected rows is ignored; with rows 2, 5 and 7 selected, value 4
      // changes nothing.
      if (owner.isMultiSelect()) {
         final int[] rows = owner.photoTable.getSelectedRows();
         boolean contained = false;
         for (int i = 0; i < rows.length; i++) {
            if (value == rows[i]) {
               contained = true;
               break;
            }
         }
         if (!contained) {
            return;
         }
      }
      final int tmpRow = value;
      // The row change is queued with invokeLater, so it runs after the current change event has
      // finished.
      SwingUtilities.invokeLater(new RowSelectRunnable(this, tmpRow));
   }

   SliderSelectionListener(final MainFrame aMainFrame) {
      owner = aMainFrame;
   }

   final MainFrame owner;
}
