/*
 * Runnable that switches the owner window's cursor to the platform wait cursor.
 */
package solvazo;

import java.awt.Cursor;

class CursorWaitRunnable implements Runnable {
	
	final MainFrame owner;

	@Override
	public void run() {
		owner.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	CursorWaitRunnable(final MainFrame owner) {
		this.owner = owner;
	}
}
