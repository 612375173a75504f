package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Updates the time-slice dialog when its offset start slider moves.
 */
public class StartSliderListener implements ChangeListener {
    public final TimelapseExportDialog dialog;

    public StartSliderListener(TimelapseExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        // The event is passed on as it came; the dialog reads the slider's position.
        dialog.onSliderMoved(e);
    }
}
