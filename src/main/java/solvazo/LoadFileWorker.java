/*
 * Reloads the photos of one folder in a background task. The FolderManager re-reads the folder,
 * sidecar data is loaded into the frame's photos, and the photos are pushed to the frame. When the
 * task finishes, the view is reloaded, the folder count label is updated and the first table row
 * is selected.
 */
package solvazo;

import java.io.File;

import unnamed.StatusText;
import unnamed.BackgroundTask;
import unnamed.ResultText;

class LoadFileWorker extends BackgroundTask<String, Void> {
    final File file;
    final FolderManager owner;

    @Override
    protected void done() {
        // The completion steps use the photos prepared by doInBackground, so they must run after
        // it has finished.
        owner.frame.reloadView();

        owner.frame.setCountLabel(owner.countFolders());

        // select the first one
        owner.frame.getPhotoTable().getSelectionModel().setSelectionInterval(0, 0);

    }

    LoadFileWorker(FolderManager owner, String description, boolean useThreadPool, File file2) {
        super(description, useThreadPool);
        this.owner = owner;
        file = file2;
    }

    @Override
    protected String doInBackground() {
        owner.reloadPhotos(file);
        MainFrame.showProgress(StatusText.decode((Object) ""), "", 0, 0);
        // Runs after reloadPhotos, so the sidecar data applies to the photo set that call just
        // produced.
        SolvaZoMain.loadSidecar(file, owner.frame.getPhotos(), false);
        owner.frame.updatePhotos(true, true, owner.frame.getPhotos());
        return ResultText.decode("");
    }
}
