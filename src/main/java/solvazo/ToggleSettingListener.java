/*
 * Handles one setting of the directory open in the owner's file chooser. For the owner's current
 * path, it only sets the auto toggle from the loaded photos' settings, selecting it when the value
 * is 0. For any other directory, it reads a stored property, flips it between 1 and 0, and writes
 * the result back.
 */
package solvazo;

import com.drew.imaging.jpeg.JpegSegmentData;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.SequenceSettings;
import unnamed.MouseHandler;
import unnamed.LabelText;

class ToggleSettingListener implements ActionListener {
    final MainFrame owner;

    ToggleSettingListener(MainFrame owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        final File f = ((MouseHandler) owner.fileChooser.getUI()).getCurrentDirectory();
        if (f.getPath().equals(owner.getCurrentPath())) {
            owner.autoToggle.setSelected(owner.getPhotos().getSettings().getValue() == 0);
        } else {
            final String result = SequenceSettings.readSequenceProperty(f, LabelText.decode(""));
            int setting = 0;
            // A missing or non-numeric property leaves setting at 0.
            if (result != null) {
                try {
                    setting = Integer.parseInt(result);
                } catch (NumberFormatException und) {
                }
            }
            // Only a stored 1 becomes 0; everything else becomes 1. So "1" writes 0, while "0",
            // "7" or a missing value writes 1.
            setting = setting == 1 ? 0 : 1;
            // The directory is read again from the chooser's UI, which must still be a
            // MouseHandler.
            SequenceSettings.writeSequenceProperties(((MouseHandler) owner.fileChooser.getUI()).getCurrentDirectory(), JpegSegmentData.F(""), "" + setting);
        }
    }
}
