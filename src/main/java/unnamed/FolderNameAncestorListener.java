package unnamed;

import javax.swing.JComponent;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Gives the folder name field of the new-folder prompt the focus once the prompt shows.
 */
public class FolderNameAncestorListener implements AncestorListener {

    @Override
    public void ancestorAdded(AncestorEvent e) {
        // Added to a shown ancestor chain only once the prompt is visible, so the focus request
        // comes when the field can take it.
        JComponent field = e.getComponent();
        field.requestFocusInWindow();
    }

    @Override
    public void ancestorRemoved(AncestorEvent e) {
    }

    @Override
    public void ancestorMoved(AncestorEvent e) {
    }
}
