/*
 * Forwards every change event from the slider to its panel's onDelayChanged method, with no
 * filtering or copying.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Follows the delay slider of a {@link TimelapseOptionsPanel2}.
 */
public class DelaySliderListener implements ChangeListener {
    /**
     * Fixed at construction, so each event reaches the same panel.
     */
    public final TimelapseOptionsPanel2 panel;

    public DelaySliderListener(TimelapseOptionsPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        panel.onDelayChanged(event);
    }
}
