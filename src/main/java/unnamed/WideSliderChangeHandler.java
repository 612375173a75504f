/*
 * Passes each change event of the slider it is registered on to the panel's onWideSliderChanged
 * method, with the event unchanged and nothing done before or after.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Follows the wide slider of a {@link PlaybackControlPanel}.
 */
public class WideSliderChangeHandler implements ChangeListener {
    public final PlaybackControlPanel panel;

    public WideSliderChangeHandler(PlaybackControlPanel panel) {
        this.panel = panel;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        panel.onWideSliderChanged(event);
    }
}
