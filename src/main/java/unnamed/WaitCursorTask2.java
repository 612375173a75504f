/*
 * Runnable that puts a wait cursor on an export dialog and disables its preview container; it
 * restores neither of them.
 */
package unnamed;

import java.awt.Cursor;

public class WaitCursorTask2 implements Runnable {

    public final ExportDialog window;

    public WaitCursorTask2(ExportDialog window) {
        this.window = window;
    }

    @Override
    public void run() {
            window.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            window.previewContainer.setEnabled(false);
    }
}
