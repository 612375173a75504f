/*
 * Relays each action event, unchanged, to the close handler of the options dialog passed in at
 * construction, and keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionRelay implements ActionListener {

    /**
     * Dialog receiving the action.
     */
    public final OptionsDialog target;

    @Override
    public void actionPerformed(final ActionEvent e) {
        target.onClose(e);
    }

    public ActionRelay(final OptionsDialog target2) {
        target = target2;
    }
}
