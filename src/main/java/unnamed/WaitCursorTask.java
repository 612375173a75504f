package unnamed;

import java.awt.Cursor;

/**
 * Shows the wait cursor over the folder chooser while its tree is loading;
 * {@link CursorResetTask3} resets it.
 */
public class WaitCursorTask implements Runnable
{
    public final MouseHandler window;

    public WaitCursorTask(MouseHandler window)
    {
        this.window = window;
    }

    public void run()
    {
        // The cursor is set on the window's chooser, not on the window itself.
        window.chooser.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }
}
