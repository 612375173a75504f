/*
 * Resets the frame's view: clears the catalog, moves slider and table selection to the first row,
 * turns hints off, hides contentPanel3 and calls onLoaded.
 */
package solvazo;

class ResetRunnable implements Runnable {
	
	final TimelapseReloadWorker owner;

	@Override
	public void run() {
		owner.owner.photoCatalog.clear();
		owner.owner.slider.setValue(0);
		owner.owner.photoTable.getSelectionModel().setSelectionInterval(0, 0);
		owner.owner.refreshHeaders();
		owner.owner.hintsToggle.setSelected(false);
		owner.owner.contentPanel3.setVisible(false);
		owner.owner.contentPanel3.repaint();
		owner.owner.onLoaded();
	}

	ResetRunnable(final TimelapseReloadWorker owner) {
		this.owner = owner;
	}
}
