/*
 * Forwards every action event to the owner given at construction, which does the removal itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Removes the selected folder from the folder list.
 */
public class RemoveButtonHandler implements ActionListener {
    public final ActionController owner;

    public RemoveButtonHandler(ActionController owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event is not read, so any action source wired to this handler triggers the same
        // deletion.
        owner.deleteSelected();
    }
}
