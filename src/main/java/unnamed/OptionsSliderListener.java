/*
 * Passes each state change of the slider straight on to the timelapse options panel given at
 * construction, with the event unchanged.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Follows the slider of a {@link TimelapseOptionsPanel}.
 */
public class OptionsSliderListener implements ChangeListener {
    public final TimelapseOptionsPanel panel;

    public OptionsSliderListener(TimelapseOptionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        panel.onSliderChanged(event);
    }
}
