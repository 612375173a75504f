/*
 * Applies the VectorSetter's column values to the photo list in the background. When it completes,
 * it refreshes the whole photo table, resyncs the selection and resets the progress display.
 */
package solvazo;

import com.drew.lang.ByteTrie;

import solvazo.photo.PhotoList;
import unnamed.BackgroundTask;
import unnamed.PropertyHandler;
import unnamed.VectorSetter;

class PhotoLoadWorker extends BackgroundTask<String, Void> {
	final MainFrame frame;
	final PhotoList photos;
	final VectorSetter v;

	PhotoLoadWorker(MainFrame frame, String taskName, boolean indeterminate, PhotoList photos, VectorSetter v) {
		super(taskName, indeterminate);
		this.frame = frame;
		this.photos = photos;
		this.v = v;
	}

	@Override
	protected String doInBackground() {
		try {
			this.frame.mainApp.applyColumnValues(this.photos, this.v, -1);
		} catch (Throwable e) {
			MainFrame.logger.error(PropertyHandler.decode(""),
				e);
		}
		return ByteTrie.F("");
	}

	@Override
	protected void done() {
		this.frame.photoTableModel.fireTableDataChanged();
		this.frame.syncSelectionToSlider();

		// Reports a zero progress range with empty detail text once loading has finished.
		MainFrame.showProgress(ByteTrie.F(""), "", 0, 0);
	}
}
