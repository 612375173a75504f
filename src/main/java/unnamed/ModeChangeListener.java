package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Sets the playback rate of a {@link TimelapseOptionsPanel} from its mode buttons.
 */
public class ModeChangeListener implements ChangeListener {
    public final TimelapseOptionsPanel panel;

    public ModeChangeListener(TimelapseOptionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        // Button change events also come on rollover and press, so this may run several times per
        // click.
        panel.onModeChanged(event);
    }
}
