/*
 * Runs processTreeDefault on the file chooser's current directory with the flags true, true,
 * false, but only when the license checker verifies. Otherwise a yes/no dialog is shown with a
 * message looked up through Messages.getString2, and nothing is processed.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.LongArrayString;
import unnamed.MouseHandler;

class ProcessSelectedAction implements ActionListener {
    final MainFrame mainWindow;

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        if (SolvaZoMain.licenseChecker.verify()) {
            mainWindow.exporter.processTreeDefault(((MouseHandler) ((MouseHandler) mainWindow.fileChooser.getUI())).getCurrentDirectory(), true, true, false);
            return;
        } else {
            mainWindow.showYesNoDialog(Messages.getString2(new LongArrayString(new long[]{}).toString()), (String) null, true);
            return;
        }
    }

    ProcessSelectedAction(MainFrame mainwindow) {
        this.mainWindow = mainwindow;
    }
}
