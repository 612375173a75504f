/*
 * Passes each action event of the pause button on to the panel's onCheckToggled, which decides
 * what the press changes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Pause button of a {@link TimelapseOptionsPanel}.
 */
public class PauseButtonListener implements ActionListener {
    public final TimelapseOptionsPanel panel;

    public PauseButtonListener(TimelapseOptionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The event goes on unchanged, so the panel can read its source.
        panel.onCheckToggled(event);
    }
}
