/*
 * Background task that refreshes the columns for a photo list and then chains further work. In the
 * background it either realigns the photos (when reload is set) or only logs, then calls
 * refreshColumns on the main application. A failure is reported through transferFiles and the log
 * without being rethrown. If the window is dirty, a new load is started. When the task is done,
 * progress is updated, and unless loopToggle2 is selected, a ProgressAnimationTask built from this
 * worker is queued as the window's current task.
 */
package solvazo;

import com.drew.imaging.ImageMetadataReader;

import unnamed.BackgroundTask;
import unnamed.MessageText;

class ImportWorker extends BackgroundTask<String, Void> {
    final MainFrame mainWindow;

    final solvazo.photo.PhotoList photo;

    final boolean reload;

    final int index;

    @Override
    protected String doInBackground() {
        if (reload) {
            mainWindow.alignPhotos();
        } else {
            MainFrame.logger.debug(ImageMetadataReader.F(""));
        }
        try {
            MainFrame.logger.debug(MessageText.decode(""));
            // Any Throwable is caught here, errors included, so the dirty check below runs even
            // when the refresh fails.
            mainWindow.mainApp.refreshColumns(photo, index);
        } catch (Throwable throwable) {
           mainWindow.transferFiles(Messages.getString2(ImageMetadataReader.F("")), Messages.getString2(MessageText.decode("")));
            MainFrame.logger.error(ImageMetadataReader.F(""), throwable);
        }
        if (mainWindow.isDirty()) {
            mainWindow.startLoad();
        }
        return MessageText.decode("");
    }

    @Override
    protected void done() {
        MainFrame.showProgress(ImageMetadataReader.F(""), "", 0, 0);
        if (mainWindow.loopToggle2.isSelected()) {
            return;
        } else {
           // currentTask is assigned before submit, so the window already holds the task when it
           // enters the queue.
           mainWindow.currentTask = new ProgressAnimationTask(this, MessageText.decode(""), true);
            MainFrame.taskQueue.submit(mainWindow.currentTask);
            return;
        }
    }

    ImportWorker(MainFrame mainwindow, String s, boolean flag, boolean flag1, solvazo.photo.PhotoList photolist, int i) {
        super(s, flag);
        mainWindow = mainwindow;
        reload = flag1;
        photo = photolist;
        index = i;
    }
}
