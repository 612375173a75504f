package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Lowers the offset start slider of the time-slice dialog.
 */
public class StartDownAction implements ActionListener {
    public final TimelapseExportDialog dialog;

    public StartDownAction(TimelapseExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The click is passed on; the dialog decides the step and limit.
        dialog.nudgeStartSliderDown(e);
    }
}
