/*
 * Forwards each button action, with its event, to clearImagePath of the panel given at
 * construction; it keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clears the image path of a {@link SettingsPanel}.
 */
public class ImagePathClearListener implements ActionListener {
    public final SettingsPanel panel;

    public ImagePathClearListener(SettingsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.clearImagePath(event);
    }
}
