package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Checks the number field of the copy/export dialog when it loses the focus.
 */
public class NumberFieldFocusListener extends FocusAdapter {
    public final ExportDialog dialog;

    public NumberFieldFocusListener(ExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void focusLost(FocusEvent e) {
        // Every loss of focus, temporary ones included, goes to the dialog.
        dialog.onNumberFocusLost(e);
    }
}
