/*
 * When run, scrolls the photo table so that the first cell of the given row, spacing included,
 * becomes visible.
 */
package solvazo;

import java.awt.Rectangle;

class ScrollToRowRunnable implements Runnable {
	final MainFrame frame;
	final int row;

	ScrollToRowRunnable(MainFrame frame, int row) {
		this.frame = frame;
		this.row = row;
	}

	@Override
	public void run() {
		this.frame.getPhotoTable().scrollRectToVisible(
			new Rectangle(this.frame.getPhotoTable().getCellRect(this.row, 0, true)));
	}
}
