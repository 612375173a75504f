/*
 * Passes each action event it receives, unchanged, to the onCloseClicked method of the
 * ExportDialog given at construction, so that dialog handles every event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The close button of the copy/export dialog.
 */
public class CloseButtonListener implements ActionListener {
    public final ExportDialog dialog;

    public CloseButtonListener(ExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.onCloseClicked(e);
    }
}
