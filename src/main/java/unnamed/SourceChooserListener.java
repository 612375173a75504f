package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JFileChooser;

import solvazo.MainFrame;

/**
 * Loads the folder chosen in the source chooser of the copy/export dialog: its images are counted and the
 * first is shown.
 */
public class SourceChooserListener implements PropertyChangeListener {
    public final ExportDialog dialog;

    public SourceChooserListener(ExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void propertyChange(PropertyChangeEvent e) {
        // Only a change of the selected file counts; other chooser properties and a null new value
        // fall through.
        if (JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(e.getPropertyName()) && e.getNewValue() instanceof File) {
            dialog.sourceField.setText(((File) e.getNewValue()).getPath());
            // The new task becomes the dialog's current one before it is queued.
            dialog.currentTask = new ConfirmDialog(dialog, "", true);
            MainFrame.mainQueue.submit(dialog.currentTask);
        }
    }
}
