/*
 * Background task that runs frame.processAllPhotos off the event thread. Its done does nothing, so
 * any UI update has to come from processAllPhotos itself.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.StringDecoder;

class RefreshViewTask extends BackgroundTask<String, Void> {

    final MainFrame frame;

    RefreshViewTask(MainFrame a, String title, boolean usePast) {
        super(title, usePast);
        this.frame = a;
    }

    @Override
    protected String doInBackground() {
        frame.processAllPhotos();
        return StringDecoder.decode("");
    }

    @Override
    protected void done() {
    }
}
