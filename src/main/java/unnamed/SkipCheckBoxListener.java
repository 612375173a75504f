package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Counts the images of the source folder again when the skip option changes.
 */
public class SkipCheckBoxListener implements ItemListener {
    public final ExportDialog dialog;

    public SkipCheckBoxListener(ExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        // Called both when the box is selected and when it is cleared.
        dialog.onModeChanged(e);
    }
}
