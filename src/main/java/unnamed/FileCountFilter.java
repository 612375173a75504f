package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.util.Vector;

import solvazo.MainFrame;
import solvazo.photo.SidecarFileFilter;

/**
 * Counts the images of a folder for the copy/export dialog: each image is added to the dialog's file list,
 * each subfolder to the given list (unless subfolders are skipped).
 */
public class FileCountFilter implements FileFilter {
    public final ExportDialog dialog;
    public final Integer total;
    public final Vector subDirs;
    public final boolean skip;
    private int count = 0;

    public FileCountFilter(ExportDialog dialog, Integer total, Vector subDirs, boolean skip) {
        this.dialog = dialog;
        this.total = total;
        this.subDirs = subDirs;
        this.skip = skip;
    }

    @Override
    public boolean accept(File file) {
        // Counted before any test, so folders and rejected files also advance the progress toward
        // total. A null total throws here.
        MainFrame.logEvent("", "", ++count, total.intValue());
        if (file.isDirectory()) {
            if (!skip) {
                subDirs.add(file);
            }
            // Folders are always rejected, so the filter's result holds only images, even when
            // subfolders are kept for a later pass.
            return false;
        }
        if (SidecarFileFilter.getInstance().accept(file)) {
            // The accepted file is also added to the dialog's list as a side effect.
            dialog.fileList.add(file);
            return true;
        }
        return false;
    }
}
