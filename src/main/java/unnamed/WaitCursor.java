package unnamed;

import java.awt.Cursor;

/**
 * The cursor that {@link WaitCursorActionListener} puts back once the work is done.
 */
public final class WaitCursor {

    /**
     * Read once when the class loads, and shared by every use.
     */
    public static final Cursor defaultCursor = Cursor.getDefaultCursor();

    private WaitCursor() {
    }
}
