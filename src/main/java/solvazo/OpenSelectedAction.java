/*
 * Passes the file chooser's current directory to the main window's renameFile; the chooser's UI
 * must be a MouseHandler for the cast to succeed.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.MouseHandler;

class OpenSelectedAction implements ActionListener {
    final MainFrame mainWindow;

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
       mainWindow.renameFile(((MouseHandler) ((MouseHandler) mainWindow.fileChooser.getUI())).getCurrentDirectory());
    }

    OpenSelectedAction(MainFrame mainwindow) {
        this.mainWindow = mainwindow;
    }
}
