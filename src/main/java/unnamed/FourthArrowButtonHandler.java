/*
 * Passes every action event it receives, unchanged, to the panel's
 * fourthArrowButtonActionPerformed; the panel decides what follows.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Moves the narrow slider of a {@link PlaybackControlPanel} up.
 */
public class FourthArrowButtonHandler implements ActionListener {
    /**
     * Fixed at construction; a null panel fails only when an event arrives.
     */
    public final PlaybackControlPanel panel;

    public FourthArrowButtonHandler(PlaybackControlPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.fourthArrowButtonActionPerformed(event);
    }
}
