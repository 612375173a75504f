/*
 * Background task that loads every photo in frame.photoList through loadPhotos. done then clears
 * the progress display, enables preview to match the autoAdvance checkbox, recomputes intervals
 * and schedules a refresh.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.StatusStrings;
import unnamed.StringDecoder;

class PhotoProcessTask extends BackgroundTask<String, Void> {

    final MainFrame frame;

    @Override
    protected void done() {
        MainFrame.showProgress(StatusStrings.decode(""), "", 0, 0);
        frame.setPreviewEnabled(frame.autoAdvance.isSelected());

        // Intervals are recomputed only after loading has finished.
        frame.computeIntervals();

        frame.scheduleRefresh();
    }

    PhotoProcessTask(MainFrame a, String title, boolean parentFullscreen) {
        super(title, parentFullscreen);
        this.frame = a;
    }

    @Override
    protected String doInBackground() {
        frame.loadPhotos(frame.photoList);
        return StringDecoder.decode("");
    }
}
