package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * Keeps the folder tree in step with the chooser: a file selected from
 * outside is shown in the tree, a change of the hiding of files rebuilds it.
 */
public class ChooserPropertyListener implements PropertyChangeListener
{
    public final MouseHandler ui;

    public ChooserPropertyListener(MouseHandler ui)
    {
        this.ui = ui;
    }

    @Override
    public void propertyChange(PropertyChangeEvent e)
    {
        // Properties other than the selected file and file hiding are ignored.
        String name = e.getPropertyName();
        if (JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(name))
        {
            // the tree itself selects while it is not loading
            if (ui.loading && e.getNewValue() instanceof File)
            {
                // Only a File is followed; a null new value, which clears the selection, leaves
                // the tree as it is.
                ui.ensureFileIsVisible(ui.chooser, (File) e.getNewValue());
            }
        }
        else if (JFileChooser.FILE_HIDING_CHANGED_PROPERTY.equals(name))
        {
            // Rescans starting from the selected file, so the tree shows or hides files under the
            // new setting.
            ui.rescanDirectory(ui.chooser.getSelectedFile());
        }
    }
}
