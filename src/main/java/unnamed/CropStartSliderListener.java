package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Keeps the range start of the time-slice dialog below its end.
 */
public class CropStartSliderListener implements ChangeListener {
    public final TimelapseExportDialog dialog;

    public CropStartSliderListener(TimelapseExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        // The dialog holds all the logic; this class only routes the slider event to it.
        dialog.clampBelowEnd(e);
    }
}
