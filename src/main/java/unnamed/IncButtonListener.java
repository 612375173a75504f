package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Moves the delay slider of a {@link TimelapseOptionsPanel2} up.
 */
public class IncButtonListener implements ActionListener {
    public final TimelapseOptionsPanel2 panel;

    public IncButtonListener(TimelapseOptionsPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Hands the event on; the panel moves the slider.
        panel.onIncrementClick(event);
    }
}
