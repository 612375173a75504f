/*
 * Hands each action of the stop button, with its event, to the options panel's onStop; it keeps no
 * state of its own.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Stop button of a {@link TimelapseOptionsPanel}.
 */
public class StopButtonListener implements ActionListener {
    public final TimelapseOptionsPanel panel;

    public StopButtonListener(TimelapseOptionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onStop(event);
    }
}
