/*
 * When run, reports a single row of the tool panel's table model as updated, with the given row as
 * both bounds.
 */
package solvazo;

class RowUpdateRunnable implements Runnable {
	final MainFrame frame;
	final int row;

	RowUpdateRunnable(MainFrame frame, int row) {
		this.frame = frame;
		this.row = row;
	}

	@Override
	public void run() {
		this.frame.getToolPanel().fireTableRowsUpdated(this.row, this.row);
	}
}
