package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The browse button of the copy/export dialog: chooses the files to export.
 */
public class BrowseButtonListener implements ActionListener {
    public final ExportDialog dialog;

    public BrowseButtonListener(ExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The dialog does all the work; this listener only forwards the event.
        dialog.onBrowseClicked(e);
    }
}
