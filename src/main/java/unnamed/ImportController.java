/*
 * Flat button style: a two-pixel empty border on every side scaled by the UI scale, no painted
 * border and no content fill, a dark gray background, and a hover listener attached to the button.
 */
package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;

import solvazo.UiScale;

public class ImportController extends StyledButton2 {

    public ImportController() {
        super();
        // Each side gets the same scaled value of 2, so the padding grows with the UI scale.
        setBorder(BorderFactory.createEmptyBorder(UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2)));
        setBorderPainted(false);
        setContentAreaFilled(false);
        setBackground(Color.DARK_GRAY);
        // The listener is given this button when it is built.
        addMouseListener(new HoverOpacityListener(this));
    }
}
