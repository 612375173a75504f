package solvazo;

import unnamed.BackgroundTask;

/**
 * Lists the images of the folder chosen in the folder chooser in the photo
 * table (SolvaZoMain.loadFolder).
 */
class FolderLoadTask extends BackgroundTask<String, Void> {

	final MainFrame owner;

	FolderLoadTask(MainFrame owner, String label, boolean cancelable) {
		super(label, cancelable);
		this.owner = owner;
	}

	@Override
	protected String doInBackground() {
		// Runs as the task's background work; the empty result string carries nothing.
		owner.mainApp.loadFolder();
		return "";
	}
}
