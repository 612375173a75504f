/*
 * Hands each action of the button to the time-slice dialog, which nudges its fade slider up; no
 * state is kept here.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Raises the fade slider of the time-slice dialog.
 */
public class SpeedUpAction implements ActionListener {
    /**
     * The dialog whose slider moves, fixed at construction.
     */
    public final TimelapseExportDialog dialog;

    public SpeedUpAction(TimelapseExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.nudgeSpeedSliderUp(e);
    }
}
