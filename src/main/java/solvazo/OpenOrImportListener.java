/*
 * On action, if the license checker verifies and also reports a restricted type, it passes the
 * file chooser's current directory to frame.exporter.processDirectory. Otherwise it shows a yes/no
 * dialog with null title and message.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.MouseHandler;

class OpenOrImportListener implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (SolvaZoMain.licenseChecker.verify() && SolvaZoMain.licenseChecker.hasRestrictedType()) {
            // The chooser's UI must be a MouseHandler, or this cast throws ClassCastException.
            MouseHandler chooserUi = (MouseHandler) frame.fileChooser.getUI();
            File rootFolder = chooserUi.getCurrentDirectory();
            frame.exporter.processDirectory(rootFolder);
        } else {
            frame.showYesNoDialog((String) null, (String) null, true);
        }
    }
    final MainFrame frame;

    OpenOrImportListener(MainFrame a) {
        this.frame = a;
    }
}
