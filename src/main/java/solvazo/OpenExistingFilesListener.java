/*
 * Collects the file paths stored in the photo properties, keeps those that still exist on disk,
 * and lists them in a file dialog placed over the main window, starting from the current path.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import unnamed.FileListDialog;
import unnamed.KeyStrings;
import unnamed.PropertyHandler;

class OpenExistingFilesListener implements ActionListener {
   @Override
   public void actionPerformed(final ActionEvent aActionEvent) {
      final String[] files = owner.getPhotos().getProperties().getArray(KeyStrings.decode(""));
      final Vector<String> filteredFiles = new Vector<String>();
      for (final String file : files) {
         if (new File(file).exists()) {
            filteredFiles.add(file);
         } else {
            // Each missing path is written under the same decoded property key and logged, and is
            // left out of the dialog.
            owner.getPhotos().getProperties().setProperty(PropertyHandler.decode(""), file);
            MainFrame.logger.debug("" + file); //$NON-NLS-1$
         }
      }
      // With no surviving paths no dialog is shown.
      if (filteredFiles != null && (filteredFiles.toArray(new String[0])).length != 0) {
         final FileListDialog filesDialog = new FileListDialog(SolvaZoMain.mainWindow, true, filteredFiles.toArray(new String[0]), owner.getCurrentPath());
         filesDialog.setLocationRelativeTo(SolvaZoMain.mainWindow);
         filesDialog.setVisible(true);
      }
   }

   OpenExistingFilesListener(final MainFrame aMainFrame) {
      owner = aMainFrame;
   }

   final MainFrame owner;
}
