package unnamed;

import java.awt.Cursor;

/**
 * Shows the wait cursor over a chooser dialog while it is built;
 * {@link CursorResetTask2} resets it.
 */
public class DialogInitTask implements Runnable {
	public final FileChooserDialog component;

	public DialogInitTask(FileChooserDialog component) {
		this.component = component;
	}

	@Override
	public void run() {
		// Only sets the wait cursor; it stays until CursorResetTask2 runs.
		component.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}
}
