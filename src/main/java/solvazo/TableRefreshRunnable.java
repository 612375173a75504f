/*
 * Refreshes column 2 of the photo table model, then calls the owner's syncSelectionToSlider.
 */
package solvazo;

class TableRefreshRunnable implements Runnable {
	
	final MainFrame owner;

	@Override
	public void run() {
		((PhotoTableModel) owner.photoTable.getModel()).refreshColumn(2);
		
		owner.syncSelectionToSlider();
	}

	TableRefreshRunnable(final MainFrame owner) {
		this.owner = owner;
	}
}
