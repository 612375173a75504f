/*
 * Moves a source directory to a target location as a background task. showFile is called with true
 * before the move and false afterwards. A positive result from the move produces a warning. When
 * the task finishes, progress and status are cleared and the folder list is refreshed, so the new
 * location becomes visible.
 */
package solvazo;

import com.twelvemonkeys.imageio.metadata.exif.Rational;

import java.io.File;

import unnamed.FileUtils;
import unnamed.BackgroundTask;
import unnamed.ImportText;

class ImportWorker2 extends BackgroundTask<String, Void> {
    final File source;
    final MainFrame owner;
    final File target;

    @Override
    protected String doInBackground() {
        owner.showFile(source, true);
        // Only a code above zero is treated as a problem; zero and negative codes pass without a
        // warning.
        final int code = FileUtils.moveDirectory(source, target);
        if (code > 0) {
            owner.showWarning(Messages.getString2(ImportText.decode("")), Messages.getString2(Rational.F("")));
        }
        return ImportText.decode("");
    }

    @Override
    protected void done() {
        MainFrame.showProgress(Rational.F(""), "", 0, 0);
        owner.clearStatus();
        owner.showFile(source, false);
        // Folders are refreshed last, after the source has been released with showFile(false).
        owner.refreshFolders();
    }

    ImportWorker2(MainFrame owner, String description, boolean useThreadPool, File input, File output) {
        super(description, useThreadPool);
        this.owner = owner;
        source = input;
        target = output;
    }
}
