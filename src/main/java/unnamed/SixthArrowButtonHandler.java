/*
 * Passes each action event from the button it listens to on to the panel's
 * secondArrowButtonActionPerformed method, which does the work. The handler keeps no state of its
 * own.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Moves the wide slider of a {@link PlaybackControlPanel} up.
 */
public class SixthArrowButtonHandler implements ActionListener {
    public final PlaybackControlPanel panel;

    public SixthArrowButtonHandler(PlaybackControlPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.secondArrowButtonActionPerformed(event);
    }
}
