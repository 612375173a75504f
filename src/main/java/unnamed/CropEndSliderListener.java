package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Keeps the range end of the time-slice dialog above its start.
 */
public class CropEndSliderListener implements ChangeListener {
    public final TimelapseExportDialog dialog;

    public CropEndSliderListener(TimelapseExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        // The dialog holds all the logic; this class only routes the slider event to it.
        dialog.keepEndAboveStart(e);
    }
}
