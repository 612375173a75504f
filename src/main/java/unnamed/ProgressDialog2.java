package unnamed;

import java.io.File;

import solvazo.Messages;

/**
 * Writes the strip image of the time-slice dialog in the background (the main window shows the progress).
 */
public class ProgressDialog2 extends BackgroundTask<String, Void> {
    public final TimelapseExportDialog dialog;

    public ProgressDialog2(TimelapseExportDialog dialog, String title, boolean cancelable) {
        super(title, cancelable);
        this.dialog = dialog;
    }

    @Override
    protected String doInBackground() {
        // Runs on the background thread of the task, not on the thread that started it.
        File result = dialog.exportFrames(dialog.sourceFiles);
        // A null result is reported only when the task was not cancelled; after a cancel the task
        // ends silently.
        if (result == null && !isCancelled()) {
            dialog.app.transferFiles(Messages.getString2(""), Messages.getString2(""));
        }
        return "";
    }
}
