package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Raises the range start slider of the time-slice dialog.
 */
public class CropStartUpAction implements ActionListener {
    public final TimelapseExportDialog dialog;

    public CropStartUpAction(TimelapseExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Only passes the button event on; the dialog moves the slider.
        dialog.nudgeCropStartUp(e);
    }
}
