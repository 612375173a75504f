/*
 * Worker that loads a folder's photos through TimelapseProcessor with the given flags; done then
 * shows the folder in the frame, tells the main window when the queue is idle and, when
 * exportAfter is set, writes a marker into the folder.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.FolderMarkers;
import unnamed.StringCodec;
import unnamed.TextCodec;

class SaveTask extends BackgroundTask<String, Void> {
	
	final boolean overwrite;
	final boolean exportAfter;
	final File file;
	final boolean verbose;
	final TimelapseProcessor owner;

	@Override
	protected String doInBackground() {
		owner.loadFolderPhotos(file, overwrite, verbose, exportAfter);
		return StringCodec.decode("");
	}

	@Override
	protected void done() {
		owner.frame.showFile(file, false);
		// The idle notice is sent only when no other background work is waiting.
		if (!MainFrame.backgroundQueue.hasPending()) {
			SolvaZoMain.mainWindow.onQueueIdle();
			
		}
		
		if (exportAfter) {
			FolderMarkers.writeMarker(file, TextCodec.decode(""), StringCodec.decode(""));
		}
		
		// Both progress displays end with empty text and 0 of 0.
		MainFrame.showProgress(TextCodec.decode(""), "", 0, 0);
		MainFrame.showProgress(StringCodec.decode(""), "", 0, 0);
	}

	SaveTask(TimelapseProcessor owner, String description, boolean conditional, final File file,
			final boolean overwrite, final boolean verbose, final boolean exportAfter) {
		super(description, conditional);
		this.owner = owner;
		this.file = file;
		this.overwrite = overwrite;
		this.verbose = verbose;
		this.exportAfter = exportAfter;
	}
}
