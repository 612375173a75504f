/*
 * Dialog hosting an ActionController panel built from the given files and callback. getFile
 * reports the panel's selected file, and refresh asks the panel to delete its selection.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;

import solvazo.FolderManager;
import solvazo.MainFrame;
import solvazo.UiScale;
import solvazo.photo.PhotoProcessLauncher;

public class FileListDialog2 extends JDialog {
    private ActionController panel;
    private FolderManager callback;

    public File getFile() {
        return panel.getSelectedFile();
    }

    public FileListDialog2(JFrame parent, String title, File[] files, FolderManager callback) {
        super(parent, title);
        this.panel = new ActionController(files, callback);
        // The minimum size starts from 650 by 430, and each side is scaled through UiScale with
        // its own factor.
        setMinimumSize(new Dimension(UiScale.getInstance().scaleIntBy(650, 0.6f), UiScale.getInstance().scaleIntBy(430, 0.4f)));
        this.panel.setBorder(BorderFactory.createEmptyBorder(MainFrame.borderWidth, MainFrame.borderWidth, MainFrame.borderWidth, MainFrame.borderWidth));
        getContentPane().setLayout(new BorderLayout());
        // A blank layout region name stands for none: BorderLayout then puts the panel in its centre.
        String region = PhotoProcessLauncher.decryptLiteral("");
        getContentPane().add(this.panel, region.isEmpty() ? null : region);
        // pack runs last so the dialog is sized only after the panel and its border are in place.
        pack();
    }

    public void refresh() {
        this.panel.deleteSelected();
    }
}
