/*
 * Background task that refreshes the export dialog, reads the chooser's selected file in as the
 * source folder and schedules an update; done does nothing.
 */
package unnamed;

import com.drew.imaging.jpeg.JpegSegmentData;

public class FileOpenWorker extends BackgroundTask<String, Void> {

	public final ExportDialog panel;

	@Override
	public String doInBackground() {
		panel.scheduleRefresh();
		panel.setSourceFolder(panel.sourceChooser.getSelectedFile());
		panel.scheduleUpdate();
		return JpegSegmentData.F("");
	}

	@Override
	public void done() {
	}

	public FileOpenWorker(ExportDialog p, String name, boolean indeterminate) {
		super(name, indeterminate);
		this.panel = p;
	}
}
