/*
 * Lays out the bottom panel and the split pane's left component again, revalidating each before
 * calling doLayout.
 */
package solvazo;

class LayoutRefreshRunnable implements Runnable {
	
	final MainFrame owner;

	LayoutRefreshRunnable(final MainFrame owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.bottomPanel2.revalidate();
		owner.bottomPanel2.doLayout();
		owner.splitPane.getLeftComponent().validate();
		owner.splitPane.getLeftComponent().doLayout();
	}
}
