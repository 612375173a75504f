/*
 * Background task that saves one photo's XMP data to a project file under the frame's current path
 * and then brings its preview up to date. done fires an update for that photo's table row and
 * syncs the slider.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.FlagSet;
import unnamed.ErrorCodeException;
import unnamed.Profile;
import unnamed.ProjectIO;
import unnamed.Errors;
import solvazo.photo.Preview;

class PhotoWriteTask extends BackgroundTask<String, Void> {

    final int index;
    final MainFrame frame;
    final Preview photo;

    PhotoWriteTask(MainFrame frame, String title, boolean usePast, Preview photo, int index) {
        super(title, usePast);
        this.frame = frame;
        this.photo = photo;
        this.index = index;
    }

    @Override
    public void done() {
        frame.getToolPanel().fireTableRowsUpdated(index, index);
        frame.syncSelectionToSlider();
    }

    @Override
    protected String doInBackground() {
        // A photo with no XMP data yet has it filled by reloadEditor before anything is written or
        // saved.
        Profile source = photo.getXmpData();
        if (source == null) {
            photo.reloadEditor();
            source = photo.getXmpData();
        }
        try {
            // A failure here is printed, and the project file is still saved with the data held in
            // source.
            photo.writeXmpValues(SolvaZoMain.getFirstColumn(), true);
        } catch (ErrorCodeException ex) {
            ex.printStackTrace();
        }
        File xmpFile = new File(frame.getCurrentPath() + File.separator + photo.getRawPathValue());
        ProjectIO.saveProject(xmpFile, source);
        // The force-save flag is cleared only after the project file has been written.
        photo.setForceSave(false);
        try {
            // reloadIfStale is tried first; only when it returns false is the preview loaded
            // explicitly.
            boolean reloaded = photo.reloadIfStale(index);
            if (!reloaded) {
                photo.loadPreviewWithFlags(index, false, true);
            }

        } catch (InterruptedException ignor) {
        } catch (Exception ex) {
            MainFrame.logger.error(Errors.decode(""));
        }
        return FlagSet.unscramble("");
    }
}
