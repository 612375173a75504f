/*
 * Forwards a button press to the panel it was built with; the panel's method does all the work.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Moves the medium slider of a {@link PlaybackControlPanel} up.
 */
public class FifthArrowButtonHandler implements ActionListener {
    /**
     * The panel is set once, when the listener is built.
     */
    public final PlaybackControlPanel panel;

    public FifthArrowButtonHandler(PlaybackControlPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.fifthArrowButtonActionPerformed(event);
    }
}
