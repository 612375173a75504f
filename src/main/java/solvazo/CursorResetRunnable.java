/*
 * When run, restores the frame's cursor to the predefined type 0, the default cursor.
 */
package solvazo;

import java.awt.Cursor;

class CursorResetRunnable implements Runnable {
	final MainFrame frame;

	CursorResetRunnable(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void run() {
		this.frame.setCursor(Cursor.getPredefinedCursor(0));
	}
}
