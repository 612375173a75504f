package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Updates the buttons of the folder list when its selection changes.
 */
public class ListSelectionHandler implements ListSelectionListener {
    public final ActionController owner;

    public ListSelectionHandler(ActionController owner) {
        this.owner = owner;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        owner.onSelectionChanged(e);
    }
}
