/*
 * Background job whose work applies updates to a photo list through the application and returns a
 * decoded string; done then has the folder manager create a folder and export.
 */
package solvazo;

import solvazo.photo.PhotoList;
import unnamed.BackgroundTask;
import unnamed.QuadTreeNode;

 class PhotoLoadTask extends BackgroundTask<String, Void> {

    final FolderManager controller;

    final PhotoList photos;

    protected void done() {
        controller.createFolderAndExport();
    }

    protected String doInBackground() {
        controller.app.applyPhotoUpdates(photos);
        return QuadTreeNode.xorDecode("");
    }

    PhotoLoadTask(FolderManager controller, String jobName, boolean canCancel, PhotoList photos) {
        super(jobName, canCancel);
        this.controller = controller;
        this.photos = photos;
    }
}
