/*
 * Passes each change event of the enable box on to the panel's onCheckBoxChanged, which does all
 * the handling; the listener keeps no state of its own.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Follows the enable box of a {@link TimelapseOptionsPanel}.
 */
public class EnableBoxChangeListener implements ChangeListener {
    public final TimelapseOptionsPanel panel;

    public EnableBoxChangeListener(TimelapseOptionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        panel.onCheckBoxChanged(event);
    }
}
