package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The browse button of the time-slice dialog: chooses the source folder.
 */
public class BrowseAction implements ActionListener {
    public final TimelapseExportDialog dialog;

    public BrowseAction(TimelapseExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The dialog does all the work; this listener only forwards the event.
        dialog.chooseSource(e);
    }
}
