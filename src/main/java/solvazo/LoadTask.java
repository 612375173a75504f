/*
 * Background job whose work opens the main window's dialog and returns a decoded string; done then
 * shuts the application down.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.ProtocolSession;

class LoadTask extends BackgroundTask<String, Void> {

    final SolvaZoMain app;

    protected String doInBackground() {
        app.mainWindow.openDialog(false);
        return ProtocolSession.decode("");
    }

    protected void done() {
        app.shutdown();
    }

    LoadTask(SolvaZoMain app, String jobName, boolean canCancel) {
        super(jobName, canCancel);
        this.app = app;
    }
}
