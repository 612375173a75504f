package unnamed;

import java.awt.Cursor;

/**
 * Shows the wait cursor over the time-slice dialog while it works (ResetCursorTask takes it back).
 */
public class WaitCursorRunnable implements Runnable {
    public final TimelapseExportDialog dialog;

    public WaitCursorRunnable(TimelapseExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Only sets the wait cursor. Putting it back is done by another task.
        dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }
}
