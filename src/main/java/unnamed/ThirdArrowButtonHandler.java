/*
 * Forwards each button click to the panel's sixthArrowButtonActionPerformed, passing the event
 * unchanged; it keeps no state beyond the panel it was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Moves the medium slider of a {@link PlaybackControlPanel} down.
 */
public class ThirdArrowButtonHandler implements ActionListener {
    public final PlaybackControlPanel panel;

    public ThirdArrowButtonHandler(PlaybackControlPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.sixthArrowButtonActionPerformed(event);
    }
}
