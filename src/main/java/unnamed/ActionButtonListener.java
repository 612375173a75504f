/*
 * Forwards each action event of the reset button, unchanged, to the onReset of the panel given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reset button of a {@link TimelapseOptionsPanel2}.
 */
public class ActionButtonListener implements ActionListener {
    public final TimelapseOptionsPanel2 panel;

    public ActionButtonListener(TimelapseOptionsPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onReset(event);
    }
}
