package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The check box of the copy/export dialog that copies into a folder of its own name.
 */
public class CustomFolderCheckBoxListener implements ActionListener {
    public final ExportDialog dialog;

    public CustomFolderCheckBoxListener(ExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The dialog updates its fields from the box; this class holds no state of its own.
        dialog.updateSubtitleFields(e);
    }
}
