/*
 * Background task that runs frame.processAllPhotos. It differs from RefreshViewTask only in where
 * its result string comes from, and its done does nothing.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.LabColor;

class ReloadTask extends BackgroundTask<String, Void> {

    final MainFrame frame;

    @Override
    protected void done() {
    }

    ReloadTask(MainFrame a, String title, boolean usePast) {
        super(title, usePast);
        this.frame = a;
    }

    @Override
    protected String doInBackground() {
        frame.processAllPhotos();
        return LabColor.decode("");
    }
}
