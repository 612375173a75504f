/*
 * Runs processTreeDefault on the file chooser's current directory with all three flags false, but
 * only when the license checker verifies. Otherwise a yes/no dialog is shown with a message looked
 * up through Messages.getString2, and nothing is processed.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.LongArrayString;
import unnamed.MouseHandler;

class ProcessAction implements ActionListener {
    final MainFrame mainWindow;

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        if (SolvaZoMain.licenseChecker.verify()) {
            mainWindow.exporter.processTreeDefault(((MouseHandler) ((MouseHandler) mainWindow.fileChooser.getUI())).getCurrentDirectory(), false, false, false);
            return;
        } else {
            mainWindow.showYesNoDialog(Messages.getString2(new LongArrayString(new long[]{}).toString()), (String) null, true);
            return;
        }

    }

    ProcessAction(MainFrame mainwindow) {
        this.mainWindow = mainwindow;
    }
}
