/*
 * On action, takes the file chooser's current directory and opens the frame's save dialog for it.
 * The dialog is titled with a localized string, a space and the directory name.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.MouseHandler;
import solvazo.photo.TimelapseSettings;

class OpenSelectedListener implements ActionListener {

    final MainFrame frame;

    @Override
    public void actionPerformed(ActionEvent evt) {
        // The cast requires the chooser's UI to be a MouseHandler.
        MouseHandler chooserUi = (MouseHandler) frame.fileChooser.getUI();
        File selection = chooserUi.getCurrentDirectory();
        frame.showSaveDialog(Messages.getString2(TimelapseSettings.decode("")) + " " + selection.getName(), selection, true);
    }

    OpenSelectedListener(MainFrame a) {
        this.frame = a;
    }
}
