package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Shows the frame count of the time-slice dialog's frame slider.
 */
public class FrameSliderListener implements ChangeListener {
    public final TimelapseExportDialog dialog;

    public FrameSliderListener(TimelapseExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        // Only forwards the event; the dialog's showSpeedValue does the showing.
        dialog.showSpeedValue(e);
    }
}
