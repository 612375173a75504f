package solvazo;

import java.io.File;

import solvazo.photo.PhotoEntry;
import solvazo.photo.PhotoText;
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

            final File ft = files[index];

            final PhotoEntry pt = owner.frame.mainApp.loadPhoto(ft, null);
            pt.reset();

            pt.load(index, false, true);

            final int n = files.length - owner.pendingTasks.remainingCount();
            if (n < files.length) {
                MainFrame.updateProgress(ProgressText.decode(""), Messages.getString2(PhotoText.decode("")) + " " + file.getName(), n, files.length);
            }
        } catch (java.lang.InterruptedException e) {
            return ProgressText.decode("");
        } catch (Exception e) {
            return PhotoText.decode("");
        }
        return ProgressText.decode("");
    }

    PhotoExportWorker(TimelapseProcessor owner, String description, boolean useThreadPool, File[] files, int photoNumber, File photoFile) {
        this.owner = owner;
        this.files = files;
        this.index = photoNumber;
        this.file = photoFile;
        super(description, useThreadPool);
    }
}
