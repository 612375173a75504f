package unnamed;

import java.awt.Cursor;

/**
 * Restores the default cursor on the dialog when run, so it can be queued to undo a busy cursor.
 */
public class ResetCursorTask implements Runnable {

    public final TimelapseExportDialog component;

    public ResetCursorTask(TimelapseExportDialog component) {
        this.component = component;
    }

    @Override
    public void run() {
        this.component.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
}
