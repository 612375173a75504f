package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Recolours the speed hints of a {@link SettingsPanel} when the speed changes.
 */
public class SpeedChangeListener implements ChangeListener {
    public final SettingsPanel panel;

    public SpeedChangeListener(SettingsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        // The event is passed on as it came; the panel decides what to recolour.
        panel.updateLabelColors(event);
    }
}
