package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Raises the range end slider of the time-slice dialog.
 */
public class CropEndUpAction implements ActionListener {
    public final TimelapseExportDialog dialog;

    public CropEndUpAction(TimelapseExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Only passes the button event on; the dialog moves the slider.
        dialog.nudgeCropEndUp(e);
    }
}
