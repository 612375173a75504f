/*
 * Forwards each change event from the slider it listens to straight to the panel's
 * onMediumSliderChanged, keeping no state of its own besides that panel reference.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Follows the medium slider of a {@link PlaybackControlPanel}.
 */
public class MediumSliderChangeHandler implements ChangeListener {
    public final PlaybackControlPanel panel;

    public MediumSliderChangeHandler(PlaybackControlPanel panel) {
        this.panel = panel;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        panel.onMediumSliderChanged(event);
    }
}
