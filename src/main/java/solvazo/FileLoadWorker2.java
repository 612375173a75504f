/*
 * Converts a folder in the background through the timelapse processor, then has the frame load
 * that folder once the conversion has returned.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.ConvertMessages;

class FileLoadWorker2 extends BackgroundTask<String, Void> {
	final TimelapseProcessor t;
	final File folder;

	FileLoadWorker2(TimelapseProcessor t, String taskName, boolean indeterminate, File folder) {
		super(taskName, indeterminate);
		this.t = t;
		this.folder = folder;
	}

	@Override
	protected String doInBackground() {
		this.t.convertFolder(this.folder);
		return ConvertMessages.decode("");
	}

	@Override
	protected void done() {
		// Runs after convertFolder, so loadFolder sees the folder in its converted state.
		this.t.frame.loadFolder(this.folder, false);
	}
}
