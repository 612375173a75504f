/*
 * When the chooser fires an action, its selected file is handed to the owning frame's
 * applyChosenFolder.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.MouseHandler;

class ChooserApproveListener implements ActionListener {
   final MainFrame owner;

   public void actionPerformed(ActionEvent event) {
      owner.applyChosenFolder(owner.fileChooser.getSelectedFile());
   }

   ChooserApproveListener(MainFrame owner) {
      this.owner = owner;
   }
}
