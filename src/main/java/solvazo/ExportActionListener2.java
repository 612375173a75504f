/*
 * Shows the list of files for the directory open in the owner's file chooser, dropping entries
 * whose files no longer exist. If that directory is the owner's current path, the list comes from
 * the loaded photos' properties, and missing entries are logged and removed there. Any other
 * directory is handled through its stored sequence list. That list is filtered, written back with
 * replaceSequenceList, and then shown. In every branch, a non-empty result opens a FileListDialog
 * centred on the main window, and an empty result shows an info message instead.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import unnamed.SequenceSettings;
import unnamed.Keys;
import unnamed.ResourceText;
import unnamed.MouseHandler;
import unnamed.FileListDialog;

class ExportActionListener2 implements ActionListener {
    final MainFrame owner;

    @Override
    public void actionPerformed(final ActionEvent e) {
        // The cast requires the chooser's UI to be a MouseHandler; any other UI makes this line
        // throw ClassCastException.
        final File f = ((MouseHandler) owner.fileChooser.getUI()).getCurrentDirectory();
        if (f.getPath().equals(owner.getCurrentPath())) {
            String[] result = owner.getPhotos().getProperties().getArray(ResourceText.decode(""));
            final Vector<String> v = new Vector<String>();
            for (String fileName : result) {
                if (new File(fileName).exists()) {
                    v.add(fileName);
                } else {
                    MainFrame.logger.debug("" + fileName);
                    // A missing file is removed from the stored properties, not just skipped, so
                    // later reads of the list no longer contain it.
                    owner.getPhotos().getProperties().removeValue(Keys.decode(""), fileName);
                }
            }

            // The list is read again after the removals, so the dialog is built from the cleaned
            // properties rather than from the first read.
            result = owner.getPhotos().getProperties().getArray(ResourceText.decode(""));
            if (result != null && result.length != 0) {
                final FileListDialog d = new FileListDialog(SolvaZoMain.mainWindow, true, result, f.getName());
                d.setLocationRelativeTo(SolvaZoMain.mainWindow);
                d.setVisible(true);
            } else {
                owner.showInfo(Messages.getString2(Keys.decode("")), Messages.getString2(ResourceText.decode("")));
            }
        } else {
            // A directory other than the current one has no loaded photos, so its list is read
            // from the directory's stored sequence data.
            String[] result = SequenceSettings.readSequenceList(f);
            if (result != null && result.length > 0) {
                final Vector<String> v = new Vector<String>();
                for (String fileName : result) {
                    // Null entries and entries whose files are missing are both dropped.
                    if (fileName != null && new File(fileName).exists()) {
                        v.add(fileName);
                    }
                }
                result = v.toArray(new String[0]);
                // The filtered list is written back before it is shown, so missing files also
                // leave the stored list.
                SequenceSettings.replaceSequenceList(f, result);
                // If every entry was missing, the filtered array is empty and the info message is
                // shown instead of the dialog.
                if (result.length > 0) {
                    final FileListDialog d = new FileListDialog(SolvaZoMain.mainWindow, true, result, f.getName());
                    d.setLocationRelativeTo(SolvaZoMain.mainWindow);
                    d.setVisible(true);
                } else {
                    owner.showInfo(Messages.getString2(Keys.decode("")), Messages.getString2(ResourceText.decode("")));
                }
            } else {
                // A null or empty stored list goes straight to the info message.
                owner.showInfo(Messages.getString2(Keys.decode("")), Messages.getString2(ResourceText.decode("")));
            }
        }
    }

    ExportActionListener2(MainFrame owner) {
        this.owner = owner;
    }
}
