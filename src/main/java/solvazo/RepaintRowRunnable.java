/*
 * Refreshes table column row + metaColumnOffset, e.g. row 2 with offset 3 gives column 5, plus
 * column 1, then repaints the photo list.
 */
package solvazo;

class RepaintRowRunnable implements Runnable {
	
	final int row;
	final MainFrame owner;

	@Override
	public void run() {
		((PhotoTableModel) owner.photoTable.getModel()).refreshColumn(row + PhotoTableModel.metaColumnOffset);
		((PhotoTableModel) owner.photoTable.getModel()).refreshColumn(1);
		owner.getPhotoList().repaint();
	}

	RepaintRowRunnable(final MainFrame owner, final int row) {
		this.owner = owner;
		this.row = row;
	}
}
