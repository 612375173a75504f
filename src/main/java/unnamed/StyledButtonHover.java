package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Lights a {@link StyledButton} up while the mouse is over it.
 */
public class StyledButtonHover extends MouseAdapter {

    private final StyledButton button;

    public StyledButtonHover(StyledButton button) {
        this.button = button;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        button.setBackground(StyledButton.HIGHLIGHT);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        // Leaving always restores BACKGROUND rather than the colour the button had on entering, so
        // a colour set meanwhile is lost.
        button.setBackground(StyledButton.BACKGROUND);
    }
}
