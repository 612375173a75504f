/*
 * Passes every change event unchanged to the panel's onNarrowSliderChanged, so the panel alone
 * decides what a slider move does.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Follows the narrow slider of a {@link PlaybackControlPanel}.
 */
public class NarrowSliderChangeHandler implements ChangeListener {
    public final PlaybackControlPanel panel;

    public NarrowSliderChangeHandler(PlaybackControlPanel panel) {
        this.panel = panel;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        panel.onNarrowSliderChanged(event);
    }
}
