package solvazo;

import java.io.File;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import solvazo.photo.Preview;
import solvazo.photo.SidecarFileFilter;

/**
 * Opens a folder in the main window for the tests, through the calls that
 * SolvaZoMain.loadFolder() makes: each listed image is read by
 * SolvaZoMain.loadPhoto and added to the photo table, then the slider and the
 * selection go to the first photo. (loadFolder itself refuses every folder
 * unlicensed and asks first, so the tests list the images as it does.)
 */
public final class FolderLoading {

    private FolderLoading() {
    }

    public static void open(final MainFrame frame, final File folder) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            frame.setDirty(true);
            frame.clearAll();
        });
        File[] files = folder.listFiles(new SidecarFileFilter());
        Arrays.sort(files);
        for (File file : files) {
            if (file.isFile()) {
                final Preview preview = frame.mainApp.loadPhoto(file, null);
                SwingUtilities.invokeAndWait(() -> frame.getToolPanel().addPhoto(preview));
            }
        }
        SwingUtilities.invokeAndWait(() -> {
            frame.getSlider().setMaximum(Math.max(0, files.length - 1));
            frame.getSlider().setValue(0);
            frame.getPhotoTable().getSelectionModel().setSelectionInterval(0, 0);
            frame.onLoaded();
        });
    }
}
