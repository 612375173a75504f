/*
 * Background task that has FolderManager.exportPhotos write every photo's XMP into the given
 * folder. done then clears the progress display and sets the count label to the number of folders
 * countFolders finds.
 */
package solvazo;

import com.drew.imaging.png.PngChunk;
import com.drew.lang.SequentialReader;

import java.io.File;

import unnamed.BackgroundTask;

class ExportTask extends BackgroundTask<String, Void> {

    final File folder;
    final FolderManager owner;

    @Override
    protected String doInBackground() {
        owner.exportPhotos(folder);
        return PngChunk.F("");
    }

    ExportTask(FolderManager owner, String title, boolean usePast, File folder) {
        super(title, usePast);
        this.owner = owner;
        this.folder = folder;
    }

    @Override
    protected void done() {
        owner.frame.showProgress(SequentialReader.F(""), "", 0, 0);
        owner.frame.setCountLabel(owner.countFolders());
    }
}
