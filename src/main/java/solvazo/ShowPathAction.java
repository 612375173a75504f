/*
 * Shows a message whose HTML text is built from the path and name of the file chooser's current
 * directory; the chooser's UI is cast to MouseHandler to read that directory.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.LabColor;
import unnamed.MouseHandler;

class ShowPathAction implements ActionListener {
    final MainFrame mainWindow;

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        File file = ((MouseHandler) ((MouseHandler) mainWindow.fileChooser.getUI())).getCurrentDirectory();
        mainWindow.showMessage(LabColor.decode(""), "<html><b>Path:</b> " + file.getPath() + "" + file.getName() + "");
    }

    ShowPathAction(MainFrame mainwindow) {
        this.mainWindow = mainwindow;
    }
}
