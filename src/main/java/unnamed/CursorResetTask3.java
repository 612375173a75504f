package unnamed;

import java.awt.Cursor;

/**
 * A command pattern implementation that executes the command to reset
 * the cursor to DEFAULT.
 *
 */
public class CursorResetTask3 implements Runnable
{
    public final MouseHandler window;

    /**
     * Creates a task that resets the cursor of the given window's chooser.
     * @param window the window whose chooser cursor is reset
     */
    public CursorResetTask3(MouseHandler window)
    {
        this.window = window;
    }

    /**
     * {@inheritDoc}
     */
    public void run()
    {
        window.chooser.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
}
