package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The button of the copy/move dialog that copies or moves to the chosen folder.
 */
public class SyntheticAccessor implements ActionListener {
    public final ExportDialog2 dialog;

    public SyntheticAccessor(ExportDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event is passed on as is; the dialog decides what the button does.
        dialog.onOk(e);
    }
}
