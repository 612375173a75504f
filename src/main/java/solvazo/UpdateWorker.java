/*
 * Runs the owner's runUpdate as a background task; done is empty, so nothing happens on the Swing
 * thread when it finishes.
 */
package solvazo;

import unnamed.CommandText;
import unnamed.BackgroundTask;

class UpdateWorker extends BackgroundTask<String, Void> {
    final MainFrame owner;

    UpdateWorker(MainFrame owner, String description, boolean useThreadPool) {
        super(description, useThreadPool);
        this.owner = owner;
    }

    @Override
    protected void done() {

    }

    @Override
    protected String doInBackground() {
        owner.runUpdate();
        return CommandText.decode("");
    }
}
