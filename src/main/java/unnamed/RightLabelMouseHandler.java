package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Resets the medium slider of a {@link PlaybackControlPanel} on a double click of its label.
 */
public class RightLabelMouseHandler extends MouseAdapter {
    public final PlaybackControlPanel panel;

    public RightLabelMouseHandler(PlaybackControlPanel panel) {
        this.panel = panel;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        // Every click is passed on, single or double; this handler does not test the click count.
        panel.mediumResetMouseClicked(event);
    }
}
