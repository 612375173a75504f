package solvazo.photo;

import java.io.File;

import javax.swing.SwingUtilities;

import unnamed.BackgroundTask;

/**
 * Makes the visual preview of a photo in the background: the queued form of
 * {@link Preview#loadPreview}, which runs it directly here, then repaints the preview area.
 */
class PhotoPanelController extends BackgroundTask<String, Void> {

    final Preview owner;

    final boolean direct;

    final File photoFile;

    PhotoPanelController(Preview owner, String label, boolean cancelable, boolean direct, File photoFile) {
        super(label, cancelable);
        this.owner = owner;
        this.direct = direct;
        this.photoFile = photoFile;
    }

    @Override
    protected String doInBackground() throws Exception {
        // Runs the preview load on the background thread, by the file's name only.
        owner.loadPreview(photoFile.getName(), 0, true, true, false);
        return getLabel();
    }

    @Override
    protected void done() {
        // Cleared before the repaint is queued, so the repaint finds the photo no longer loading.
        owner.loading = false;
        SwingUtilities.invokeLater(new RepaintRunnable(this));
    }
}
