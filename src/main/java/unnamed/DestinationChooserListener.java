package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * Takes the folder chosen in the destination chooser of the copy/export dialog as the output folder.
 */
public class DestinationChooserListener implements PropertyChangeListener {
    public final ExportDialog dialog;

    public DestinationChooserListener(ExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void propertyChange(PropertyChangeEvent e) {
        // Other property changes are ignored. A cleared selection is ignored too, since a null
        // value fails instanceof.
        if (JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(e.getPropertyName()) && e.getNewValue() instanceof File) {
            dialog.setOutputPath((File) e.getNewValue());
        }
    }
}
