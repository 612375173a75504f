package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Resets the delay slider of a {@link TimelapseOptionsPanel2} on a double click of its note.
 */
public class NoteLabelMouseAdapter extends MouseAdapter {
    public final TimelapseOptionsPanel2 panel;

    public NoteLabelMouseAdapter(TimelapseOptionsPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        // Passes on every click, single or double; no click count is checked here.
        panel.onNoteMouse(event);
    }
}
