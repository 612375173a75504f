package unnamed;

import java.awt.Cursor;
import java.util.TimerTask;

/**
 * Runs when the work of a {@link WaitCursorActionListener} takes longer than a moment: shows the wait cursor over
 * its component until the listener puts the default cursor back.
 */
public class CursorResetTask extends TimerTask {

    public final WaitCursorActionListener owner;

    public CursorResetTask(WaitCursorActionListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Runs on the Timer's own thread; if the task is cancelled before its delay, the cursor is
        // never changed.
        owner.component.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }
}
