/*
 * When run, sets the owner's slider to the row stored at index v of the worker's rows array.
 */
package solvazo;

class SliderValueRunnable implements Runnable {
	final ExportWorker3 worker;
	final int v;

	SliderValueRunnable(ExportWorker3 th, int i) {
		this.worker = th;
		this.v = i;
	}

	@Override
	public void run() {
		this.worker.parent.owner.slider.setValue(this.worker.rows[this.v]);
	}
}
