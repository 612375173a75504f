package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Updates the time-slice dialog when its fade slider moves.
 */
public class SpeedSliderListener implements ChangeListener {
    public final TimelapseExportDialog dialog;

    public SpeedSliderListener(TimelapseExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        // The event is passed on as it came; the dialog reads the slider's new value.
        dialog.onSpeedChanged(e);
    }
}
