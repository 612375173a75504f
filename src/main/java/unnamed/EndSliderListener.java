package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Updates the time-slice dialog when its offset end slider moves.
 */
public class EndSliderListener implements ChangeListener {
    public final TimelapseExportDialog dialog;

    public EndSliderListener(TimelapseExportDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * A slider fires while it is still being dragged, so this runs for every step of a drag.
     */
    @Override
    public void stateChanged(ChangeEvent e) {
        dialog.onFrameChanged(e);
    }
}
