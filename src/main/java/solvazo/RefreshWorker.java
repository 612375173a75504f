/*
 * Rescans the main app's folders in the background. When the rescan completes, the view is
 * reloaded and the status is updated, so the display reflects the new scan.
 */
package solvazo;

import solvazo.photo.PhotoText;
import unnamed.BackgroundTask;

class RefreshWorker extends BackgroundTask<String, Void> {
    final MainFrame owner;

    @Override
    protected void done() {
        owner.reloadView();
        owner.updateStatus();
    }

    @Override
    protected String doInBackground() {
        owner.mainApp.rescanFolders();
        return PhotoText.decode("");
    }

    RefreshWorker(MainFrame owner, String description, boolean useThreadPool) {
        super(description, useThreadPool);
        this.owner = owner;
    }
}
