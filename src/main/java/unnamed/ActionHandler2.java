package unnamed;

import java.awt.event.ActionEvent;

/**
 * Handles the actions that a {@link ForwardingActionListener12} passes on.
 */
public interface ActionHandler2 {

    /**
     * Called with each action event that the forwarding listener passes on.
     */
    void handleAction(ActionEvent event);
}
