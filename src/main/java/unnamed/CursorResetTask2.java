package unnamed;

import java.awt.Cursor;

/**
 * Task that resets the cursor to the default cursor.
 */
public class CursorResetTask2 implements Runnable {
	public final FileChooserDialog component;
	
	/**
	 * Runs the task.
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		component.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Constructs the reset task.
	 */
	public CursorResetTask2(FileChooserDialog component) {
		this.component = component;
	}
}
