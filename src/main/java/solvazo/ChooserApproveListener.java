package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.MouseHandler;

class ChooserApproveListener implements ActionListener {
   final MainFrame owner;

   public void actionPerformed(ActionEvent event) {
      owner.applyChosenFolder(((MouseHandler)owner.fileChooser.getUI()).getChosenFile());
   }

   ChooserApproveListener(MainFrame owner) {
      this.owner = owner;
   }
}
