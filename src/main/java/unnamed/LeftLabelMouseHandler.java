package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Resets the narrow slider of a {@link PlaybackControlPanel} on a double click of its label.
 */
public class LeftLabelMouseHandler extends MouseAdapter {
    public final PlaybackControlPanel panel;

    public LeftLabelMouseHandler(PlaybackControlPanel panel) {
        this.panel = panel;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        // Every click goes to the panel, which decides whether it counts as a double click.
        panel.narrowResetMouseClicked(event);
    }
}
