package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Resets the wide slider of a {@link PlaybackControlPanel} on a double click of its label.
 */
public class MiddleLabelMouseHandler extends MouseAdapter {
    public final PlaybackControlPanel panel;

    public MiddleLabelMouseHandler(PlaybackControlPanel panel) {
        this.panel = panel;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        // Every click is passed on; the panel's method decides whether it was a double click.
        panel.wideResetMouseClicked(event);
    }
}
