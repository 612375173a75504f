package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Composes the preview strip of the time-slice dialog again.
 */
public class GenerateAction implements ActionListener {
    public final TimelapseExportDialog dialog;

    public GenerateAction(TimelapseExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Only forwards the event; the dialog's startPreview does the work.
        dialog.startPreview(e);
    }
}
