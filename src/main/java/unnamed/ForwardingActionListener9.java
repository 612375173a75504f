package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards an action event to owner.
 */
public class ForwardingActionListener9 implements ActionListener {
    /**
     * Sends an event to owner object.
     * @param event event to forward to owner.
     */
    @Override
    public void actionPerformed(final ActionEvent event) {
        owner.doNothing(event);
    }

    /**
     * Constructs an event listener calling owner.
     * @param owner owner to send events to.
     */
    public ForwardingActionListener9(final SettingsPanel owner) {
        this.owner = owner;
    }

    /**
     * Target of forwarding.
     */
    public final SettingsPanel owner;
}
