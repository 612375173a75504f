package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.ChooserUi;
import solvazo.photo.TimelapseSettings;

class OpenSelectedListener implements ActionListener {

    final MainFrame frame;

    @Override
    public void actionPerformed(ActionEvent evt) {
        ChooserUi chooserUi = (ChooserUi) frame.fileChooser.getUI();
        File selection = chooserUi.getChosenFile();
        frame.showSaveDialog(Messages.getString2(TimelapseSettings.decode("")) + " " + selection.getName(), selection, true);
    }

    OpenSelectedListener(MainFrame a) {
        this.frame = a;
    }
}
