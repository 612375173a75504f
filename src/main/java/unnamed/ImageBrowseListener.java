package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Lets the user choose the image of a {@link SettingsPanel}.
 */
public class ImageBrowseListener implements ActionListener {
    public final SettingsPanel panel;

    public ImageBrowseListener(SettingsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Hands the event to the panel, which does the choosing.
        panel.chooseImage(event);
    }
}
