/*
 * Builds a toggle button drawn without a border or a filled content area, padded by 2 units scaled
 * through UiScale, with a dark background and a HoverOpaqueListener attached for mouse events.
 */
package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JToggleButton;

import solvazo.UiScale;

public class FlatToggleButton extends JToggleButton {
    public FlatToggleButton() {
        setBorder(BorderFactory.createEmptyBorder(UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2)));
        setBorderPainted(false);
        setContentAreaFilled(false);
        setBackground(Color.DARK_GRAY);
        addMouseListener(new HoverOpaqueListener(this));
    }
}
