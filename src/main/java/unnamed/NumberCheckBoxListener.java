package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The check box of the copy/export dialog that enables its number field.
 */
public class NumberCheckBoxListener implements ActionListener {
    public final ExportDialog dialog;

    public NumberCheckBoxListener(ExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Every toggle, on or off, goes to the dialog with its event unchanged.
        dialog.onNumberToggled(e);
    }
}
