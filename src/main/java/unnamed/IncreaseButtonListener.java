/*
 * Forwards each button action, with its event, to increaseSlider of the panel given at
 * construction; it keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Moves the slider of a {@link TimelapseOptionsPanel} up.
 */
public class IncreaseButtonListener implements ActionListener {
    public final TimelapseOptionsPanel panel;

    public IncreaseButtonListener(TimelapseOptionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.increaseSlider(event);
    }
}
