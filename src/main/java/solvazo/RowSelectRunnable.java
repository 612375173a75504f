/*
 * Runnable that shows the photo at a fixed index through the slider listener's owner frame.
 */
package solvazo;

class RowSelectRunnable implements Runnable {
	
	final SliderSelectionListener owner;
	final int index;

	RowSelectRunnable(final SliderSelectionListener owner, final int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public void run() {
		owner.owner.showPhotoAt(index);
	}
}
