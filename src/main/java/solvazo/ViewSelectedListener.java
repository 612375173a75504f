/*
 * On action, takes the file chooser's current directory, read through its UI cast to MouseHandler,
 * and passes it to frame.confirmDirectoryOpen.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.MouseHandler;

class ViewSelectedListener implements ActionListener {

    ViewSelectedListener(MainFrame a) {
        this.frame = a;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        MouseHandler chooserUi = (MouseHandler) frame.fileChooser.getUI();
        File rootFolder = chooserUi.getCurrentDirectory();
        frame.confirmDirectoryOpen(rootFolder);
    }
    final MainFrame frame;
}
