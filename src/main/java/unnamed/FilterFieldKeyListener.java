package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Takes the path typed into the file field of the copy/export dialog.
 */
public class FilterFieldKeyListener extends KeyAdapter {
    public final ExportDialog dialog;

    public FilterFieldKeyListener(ExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        // On key release the field's text already holds the typed key.
        dialog.onPathEdited(e);
    }
}
