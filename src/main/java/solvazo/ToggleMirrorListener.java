package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

/**
 * This class listens to a toggle button and syncs its mirror button with it.<br>
 */
class ToggleMirrorListener implements ActionListener {
   ToggleMirrorListener(final MainFrame aMainFrame) {
      owner = aMainFrame;
   }

   /*
    * (non-Javadoc)
    * 
    * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
    */
   @Override
   public void actionPerformed(final ActionEvent aE) {
      final JToggleButton sourceButton = (JToggleButton) aE.getSource();
      final JToggleButton targetButton = owner.exportTab.getFirstCheckBox();
      if (sourceButton.isSelected() != targetButton.isSelected())
         targetButton.setSelected(sourceButton.isSelected());
   }

   final MainFrame owner;
}
