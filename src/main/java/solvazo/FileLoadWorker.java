/*
 * Background task that deletes a file or folder tree through FolderManager.deleteRecursively and
 * then updates the folder view. The success flag starts true and is overwritten by the background
 * step, so done sees the outcome of the deletion. On success the chooser is refreshed, on failure
 * an error is logged. In both cases the folder count label is updated and showProgress gets empty
 * text and zero counts.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.PropertyHandler;
import unnamed.StringTable;

class FileLoadWorker extends BackgroundTask<String, Void> {
    final File         file;

    final FolderManager owner;

    boolean success;

    @Override
    protected void done() {
        if (success)
            owner.chooser.refresh();
        else
            FolderManager.log.error(PropertyHandler.decode(""));
        owner.frame.setCountLabel(owner.countFolders());
        MainFrame mainFrame = owner.frame;
        MainFrame.showProgress(StringTable.decode(""), "", 0, 0);
    }

    @Override
    protected String doInBackground() {
        success = owner.deleteRecursively(file);
        return PropertyHandler.decode("");
    }

    FileLoadWorker(FolderManager foldermanager, String s, boolean flag, File file1) {
        super(s, flag);
        success = true;
        owner = foldermanager;
        file = file1;
    }
}
