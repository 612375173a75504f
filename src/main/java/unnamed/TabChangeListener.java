package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Switches the copy/export dialog between its folder and its file tab.
 */
public class TabChangeListener implements ChangeListener {
    public final ExportDialog dialog;

    public TabChangeListener(ExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        // The event goes to the dialog unchanged; the dialog works out which tab is shown.
        dialog.onTabChanged(e);
    }
}
