package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The cancel button of the time shift dialog: closes it without shifting.
 */
public class CloseDialogListener implements ActionListener {
    public final TimeShiftDialog dialog;

    public CloseDialogListener(TimeShiftDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Only forwards the event; closing without a shift is left to closeDialog.
        dialog.closeDialog(e);
    }
}
