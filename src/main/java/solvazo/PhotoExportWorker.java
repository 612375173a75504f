/*
 * Loads one photo from a list and builds its preview as a background task, then reports how far
 * the batch has got. The photo at the given index is loaded through the main app, reloaded if
 * stale and given a preview. Progress is derived from how many tasks remain in the owner's
 * executor queue. Interruptions and other exceptions are caught and turned into return values
 * instead of being thrown.
 */
package solvazo;

import java.io.File;

import solvazo.photo.PhotoText;
import solvazo.photo.Preview;
import unnamed.ProgressText;
import unnamed.BackgroundTask;

class PhotoExportWorker extends BackgroundTask<String, Void> {
    final File file;
    final TimelapseProcessor owner;
    final int index;
    final File[] files;

    @Override
    protected String doInBackground() {
        try {

            // index must be within files, or an ArrayIndexOutOfBoundsException is thrown and
            // caught by the generic handler below.
            final File ft = files[index];

            final Preview pt = owner.frame.mainApp.loadPhoto(ft, null);
            pt.reloadIfStale();

            pt.loadPreviewWithFlags(index, false, true);

            // Counts finished items as the total minus the queued tasks. With 10 files and 3
            // queued, n is 7 and progress shows 7 of 10. With nothing queued, n equals the total
            // and no update is shown.
            final int n = files.length - owner.executor.queuedCount();
            if (n < files.length) {
                MainFrame.showProgress(ProgressText.decode(""), Messages.getString2(PhotoText.decode("")) + " " + file.getName(), n, files.length);
            }
        } catch (java.lang.InterruptedException e) {
            // An interruption ends the task with a returned value rather than an exception.
            return ProgressText.decode("");
        } catch (Exception e) {
            return PhotoText.decode("");
        }
        return ProgressText.decode("");
    }

    PhotoExportWorker(TimelapseProcessor owner, String description, boolean useThreadPool, File[] files, int photoNumber, File photoFile) {
        super(description, useThreadPool);
        this.owner = owner;
        this.files = files;
        this.index = photoNumber;
        this.file = photoFile;
    }
}
