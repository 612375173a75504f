/*
 * Manages saved project folders of XMP sidecar files under the path from app.getLastFile():
 * listing and counting them, importing one back into the current photos, exporting the current
 * photos into a new folder, and deleting a folder. The user-facing entry points
 * (importFromChooser, saveProject, startCopy) show dialogs first. They then hand the heavy work to
 * a background task, which they store in frame.currentTask and submit to frame.taskQueue. Those
 * tasks call back into methods such as exportPhotos. listFolders returns null when there is no
 * last file or no folder there, and callers treat that as having no folders.
 */
package solvazo;

import com.twelvemonkeys.image.CopyDither;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

import unnamed.FileUtils;
import unnamed.FileListDialog2;
import unnamed.ErrorCodeException;
import unnamed.MessageDialogs;
import unnamed.Profile;
import unnamed.StringSplitter;
import unnamed.TextDecoder;
import unnamed.XmpCodec;
import solvazo.photo.PhotoList;
import solvazo.photo.Preview;

public class FolderManager {

    public static Logger log = SolvaZoMain.logger;
    MainFrame frame;
    SolvaZoMain app;
    /**
     * Holds the dialog from the most recent importFromChooser call.
     */
    FileListDialog2 chooser;

    /**
     * For each photo, reads the sidecar in dir named after its raw file without extension, parses
     * it with XmpCodec, applies it and refreshes that photo's preview and table row. A failure is
     * logged for that photo and the loop goes on to the next one.
     */
    final void reloadPhotos(File dir) {
        frame.getToolPanel().fireTableDataChanged();
        for (int i = 0; i < frame.getPhotos().size(); i++) {
            Preview p = frame.getPhotos().get(i);

            frame.showProgress(CopyDither.F(""), Messages.getString2(TextDecoder.decode("")), i, frame.getPhotos().size());

            String xmpPath = dir.getAbsolutePath() + File.separator + FileUtils.getFileNameWithoutExtension(p.getRawFile()) + "";
            File xmpFile = new File(xmpPath);
            try {

                // The buffer is sized from the file length. A missing file has length 0, and
                // opening it throws FileNotFoundException, which the IOException handler below
                // catches.
                byte buffer[] = new byte[(int) xmpFile.length()];
                BufferedInputStream input = null;
                input = new BufferedInputStream(new FileInputStream(xmpFile));
                input.read(buffer);

                if (input != null) {
                    input.close();
                }

                Profile source = XmpCodec.parse(buffer);
                p.setXmpData(source);
                p.updatePreview(false);
                frame.getToolPanel().fireTableRowsUpdated(i, i);
                frame.syncSelectionToSlider();
            } catch (IOException ex) {
                log.error(CopyDither.F(""), ex);
            } catch (ErrorCodeException ex) {
                log.error(TextDecoder.decode(""), ex);
            }
        }
        // The tree, loaded state and controls are refreshed once, after all photos.
        frame.refreshTreeNode();
        frame.onLoaded();
        frame.syncControls();
    }

    /**
     * Deletes each entry directly inside dir and then dir itself, returning whether dir was
     * removed. File.delete does not remove a non-empty subdirectory, so any such entry makes the
     * final delete fail and return false. A plain file is simply deleted.
     */
    public boolean deleteRecursively(File dir) {
        if (dir.isDirectory()) {
            File files[] = dir.listFiles();
            for (int i = 0; i < files.length; i++) {

                frame.showProgress(CopyDither.F(""), Messages.getString2(TextDecoder.decode("")), i, files.length);
                files[i].delete();
            }
        }

        return dir.delete();
    }

    /**
     * Shows a message when listFolders returns null; otherwise lets the user pick a folder and
     * starts an import of it. Cancelling, which leaves getFile null, does nothing.
     */
    public void importFromChooser() {
        File folders[] = listFolders();
        if (folders == null) {
            MessageDialogs.showMessage(frame, Messages.getString2(CopyDither.F("")), Messages.getString2(TextDecoder.decode("")), JOptionPane.OK_OPTION);
        } else {
            chooser = new FileListDialog2(frame, Messages.getString2(CopyDither.F("")), folders, this);
            chooser.setLocationRelativeTo(frame);
            // Because the dialog is modal, setVisible blocks until it closes, so getFile reads the
            // user's final choice.
            chooser.setModal(true);
            chooser.setVisible(true);
            File selected = chooser.getFile();
            if (selected != null) {
                startImport(selected);
            }
        }
    }

    /**
     * Returns the entries of the root folder accepted by DirectoryFileFilter2. This can be an
     * empty array, and it is null when there is no last file or the root is not a directory.
     */
    public File[] listFolders() {
        if (app.getLastFile() == null) {
            return null;
        }
        File rootFolder = new File(app.getLastFile() + File.separator + "" + File.separator + "");
        if (rootFolder.isDirectory()) {
            DirectoryFileFilter2 filter2 = new DirectoryFileFilter2(this);
            File folders[] = rootFolder.listFiles(filter2);
            return folders;
        }
        return null;
    }

    /**
     * Suggests a name built from year, month, day, hour and minute. Calendar months start at 0, so
     * March gives 2 and the +1 writes 3. The prompt repeats until the name is for a folder that
     * does not exist yet, and Cancel (null) returns without exporting.
     */
    final void createFolderAndExport() {
        File newFolder = null;
        Calendar c = Calendar.getInstance();
        String newName = c.get(Calendar.YEAR) + "" + StringSplitter.intToString((c.get(Calendar.MONTH) + 1)) + ""
                + StringSplitter.intToString(c.get(Calendar.DATE)) + "" + StringSplitter.intToString(c.get(Calendar.HOUR_OF_DAY)) + StringSplitter.intToString(c.get(Calendar.MINUTE));
        do {
            String name = (String) JOptionPane.showInputDialog(frame, "" + Messages.getString2(TextDecoder.decode("")) + "",
                    Messages.getString2(CopyDither.F("")),
                    JOptionPane.INFORMATION_MESSAGE, null, null, newName);
            if (name == null) {
                return;
            }
            newFolder = new File(app.getLastFile() + File.separator + "" + File.separator + "" + File.separator + name);
            if (newFolder.exists()) {
                MessageDialogs.showMessage(frame, Messages.getString2(TextDecoder.decode("")));
            }
        } while (newFolder == null || newFolder.exists());
        startExport(newFolder);
    }

    /**
     * Creates the parent (one level, mkdir) and the target folder, saves the app settings into the
     * target, then writes one XMP file per photo. If writeXmpValues fails, the error is logged and
     * the photo's current XMP data is still written. count tallies the files written, and the
     * final debug line logs it with the total.
     */
    public void exportPhotos(File target) {
        PhotoList photos = frame.getPhotos();
        File parent = target.getParentFile();
        if (!parent.exists()) {
            parent.mkdir();
        }
        target.mkdir();
        app.saveSettings(target);
        int count = 0;
        for (int i = 0; i < photos.size(); i++) {
            // The maximum is size-1, so the last photo shows a full bar.
            frame.showProgress(CopyDither.F(""), Messages.getString2(TextDecoder.decode("")), i, photos.size() - 1);
            Preview p = photos.get(i);
            try {
                p.writeXmpValues(SolvaZoMain.getFirstColumn(), false);
            } catch (ErrorCodeException ex) {
                log.error(CopyDither.F(""), ex);
            }
            Profile source = p.getXmpData();

            File f = new File(target.getAbsolutePath() + File.separator + FileUtils.getFileNameWithoutExtension(new File(p.getFileName())) + "");
            if (f != null) {
                OutputStream output = null;
                try {
                    output = new FileOutputStream(f);
                    XmpCodec.write(source, output);
                    count++;
                } catch (ErrorCodeException ex) {
                    log.error(TextDecoder.decode(""), ex);
                } catch (IOException ex) {
                    log.error(CopyDither.F(""), ex);
                } finally {
                    if (output != null) {
                        try {
                            output.close();
                        } catch (IOException ignore) {
                        }
                    }
                }
            }
        }
        log.debug("" + count + "" + photos.size() + "");
    }

    public void startExport(File target) {
        frame.currentTask = new ExportTask(this, TextDecoder.decode(""), false, target);
        frame.taskQueue.submit(frame.currentTask);
    }

    /**
     * Shows a message and stops when there are no photos. Otherwise it makes sure the root folder
     * exists. If the list needsConfirm, it asks first and, on yes, runs a PhotoLoadTask. If not,
     * it prompts for a new folder and exports into it.
     */
    public void saveProject() {
        PhotoList models = frame.getPhotos();
        if (models == null || models.size() == 0) {
            MessageDialogs.showMessage(frame, Messages.getString2(CopyDither.F("")), Messages.getString2(TextDecoder.decode("")), JOptionPane.OK_OPTION);
            return;
        }
        File targetRoot = new File(app.getLastFile() + File.separator + "" + File.separator + "");

        // The || short-circuits, so mkdir runs only when the root is missing. mkdir creates only
        // the last path level, and if it fails the else branch logs an error.
        if (targetRoot.exists() || targetRoot.mkdir()) {
            if (models.needsConfirm()) {
                int n = -1;
                String[] buttons = {Messages.getString2("YES"), Messages.getString2("")};
                n = MessageDialogs.showOptionPane(frame, "" + Messages.getString2(TextDecoder.decode(""))
                        + "" + Messages.getString2(CopyDither.F("")) + "",
                        Messages.getString2(TextDecoder.decode("")),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE,
                        null,
                        buttons,
                        Messages.getString2(""));
                // OK_OPTION equals YES_OPTION (0); any other answer abandons the save.
                if (n != JOptionPane.OK_OPTION) {
                    return;
                }
                frame.currentTask = new PhotoLoadTask(this, CopyDither.F(""), false, models);
                frame.taskQueue.submit(frame.currentTask);
            } else {
                createFolderAndExport();
            }
        } else {
            log.error(CopyDither.F(""));
        }
    }

    public FolderManager(SolvaZoMain app, MainFrame frame) {
        this.frame = frame;
        this.app = app;
    }

    /**
     * After the user confirms, submits a FileLoadWorker for dir; any other answer returns without
     * doing anything.
     */
    public void startCopy(File dir) {
        int n = -1;
        String[] buttons = {Messages.getString2("YES"), Messages.getString2("")};
        n = MessageDialogs.showOptionPane(frame, "" + Messages.getString2(TextDecoder.decode("")) + "",
                Messages.getString2(CopyDither.F("")),
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE,
                null,
                buttons,
                Messages.getString2(""));
        if (n != JOptionPane.OK_OPTION) {
            return;
        }

        log.debug("" + dir.getAbsolutePath());
        frame.currentTask = new FileLoadWorker(this, TextDecoder.decode(""), false, dir);
        frame.taskQueue.submit(frame.currentTask);

    }

    /**
     * A null from listFolders counts as 0.
     */
    public int countFolders() {
        File folders[] = this.listFolders();
        if (folders != null) {
            return folders.length;
        } else {
            return 0;
        }
    }

    private void startImport(File importFolder) {
        frame.currentTask = new LoadFileWorker(this, CopyDither.F(""), false, importFolder);
        frame.taskQueue.submit(frame.currentTask);
    }
}
