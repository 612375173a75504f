/*
 * Opens the file chooser's current directory with the platform's default handler through
 * java.awt.Desktop. Nothing happens where Desktop is unsupported. An IOException is passed to the
 * frame's transferFiles with its message and logged.
 */
package solvazo;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import unnamed.LiteralsC;
import unnamed.MouseHandler;

class OpenFileListener2 implements ActionListener {
   final MainFrame owner;

   OpenFileListener2(MainFrame owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      // The directory is read from the chooser's UI, cast to MouseHandler, not from the chooser
      // itself.
      File file = ((MouseHandler)owner.fileChooser.getUI()).getCurrentDirectory();
      if (Desktop.isDesktopSupported()) {
         try {
            Desktop.getDesktop().open(file);
         } catch (IOException ex) {
            owner.transferFiles(Messages.getString2(LiteralsC.unscramble("")), ex.getMessage());
            MainFrame.logger.error(ex.getMessage(), ex);
         }
      }

   }
}
