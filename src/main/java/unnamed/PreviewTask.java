/*
 * Builds the preview strip of the time-slice dialog and shows it. doInBackground shows the dialog,
 * sets running around composeStrip and stores the result as previewImage. done then asks the
 * dialog to refresh later and repaints the preview panel.
 */
package unnamed;

/**
 * Composes the preview strip of the time-slice dialog in the background and shows it.
 */
public class PreviewTask extends BackgroundTask<String, Void> {
    public final TimelapseExportDialog dialog;

    public PreviewTask(TimelapseExportDialog dialog, String title, boolean cancelable) {
        super(title, cancelable);
        this.dialog = dialog;
    }

    @Override
    protected String doInBackground() {
        dialog.showDialog();
        dialog.running = true;
        dialog.previewImage = dialog.composeStrip(dialog.sourceFiles, true, dialog.previewWidth, dialog.previewHeight);
        dialog.running = false;
        return "";
    }

    @Override
    protected void done() {
        dialog.refreshLater();
        dialog.previewPanel.repaint();
    }
}
