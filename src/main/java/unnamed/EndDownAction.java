package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Lowers the offset end slider of the time-slice dialog.
 */
public class EndDownAction implements ActionListener {
    public final TimelapseExportDialog dialog;

    public EndDownAction(TimelapseExportDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Passes the event on, and the dialog decides how far the end slider moves.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.nudgeEndSliderDown(e);
    }
}
