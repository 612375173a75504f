package unnamed;

import java.awt.event.ActionEvent;

/**
 * The owner to which {@link ActionDelegate5}, {@link ActionDispatcher} and {@link ToolbarActionListener} pass
 * their action events.
 */
public interface ActionTarget {

    /**
     * Receives the action events that the forwarding listeners pass on.
     */
    void onAction(ActionEvent event);

    void onRangeStepUp(ActionEvent event);

    void toolbarActionPerformed(ActionEvent event);
}
