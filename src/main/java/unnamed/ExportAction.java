package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The export button of the time-slice dialog: writes the strip image.
 */
public class ExportAction implements ActionListener {
    public final TimelapseExportDialog dialog;

    public ExportAction(TimelapseExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The dialog does all the work; the listener only keeps the reference to it.
        dialog.applyOptions(e);
    }
}
