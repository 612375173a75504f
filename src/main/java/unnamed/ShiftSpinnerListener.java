package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Shows the shifted capture time of the time shift dialog again when one of its spinners changes.
 */
public class ShiftSpinnerListener implements ChangeListener {
    public final TimeShiftDialog dialog;

    public ShiftSpinnerListener(TimeShiftDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        // Runs on every value change, including values set by code, not only on the user's edits.
        dialog.updateTimes(e);
    }
}
