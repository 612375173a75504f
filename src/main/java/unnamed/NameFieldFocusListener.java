package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Turns on the name option of the copy/move dialog when its name field gets the focus.
 */
public class NameFieldFocusListener extends FocusAdapter {
    public final ExportDialog2 dialog;

    public NameFieldFocusListener(ExportDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void focusGained(FocusEvent e) {
        // Runs on every focus gain, including when focus comes back from another window.
        dialog.onNameFieldFocus(e);
    }
}
