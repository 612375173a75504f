package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.ChooserUi;

class ViewSelectedListener implements ActionListener {

    ViewSelectedListener(MainFrame a) {
        this.frame = a;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        ChooserUi chooserUi = (ChooserUi) frame.fileChooser.getUI();
        File rootFolder = chooserUi.getChosenFile();
        frame.confirmDirectoryOpen(rootFolder);
    }
    final MainFrame frame;
}
