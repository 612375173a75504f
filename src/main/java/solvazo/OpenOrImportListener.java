package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.ChooserUi;

class OpenOrImportListener implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (SolvaZoMain.options.isReady() && SolvaZoMain.options.isAvailable()) {
            ChooserUi chooserUi = (ChooserUi) frame.fileChooser.getUI();
            File rootFolder = chooserUi.getChosenFile();
            frame.exporter.exportFolder(rootFolder);
        } else {
            frame.showYesNoDialog((String) null, (String) null, true);
        }
    }
    final MainFrame frame;

    OpenOrImportListener(MainFrame a) {
        this.frame = a;
    }
}
