/*
 * A JButton with a dark background and a border, icon gap and font size that all scale with
 * UiScale.
 */
package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JButton;

public class StyledButton2 extends JButton {


    private void applyStyle() {
        // The same scaled 2-pixel empty padding is set on all four sides.
        setBorder(BorderFactory.createEmptyBorder(solvazo.UiScale.getInstance().scaleInt(2), solvazo.UiScale.getInstance().scaleInt(2), solvazo.UiScale.getInstance().scaleInt(2), solvazo.UiScale.getInstance().scaleInt(2)));
        setIconTextGap(solvazo.UiScale.getInstance().scaleIntBy(15, 0.5f));
        setBackground(new Color(40, 40, 40));
        setFont(getFont().deriveFont(solvazo.UiScale.getInstance().scaleFloat(10.5f)));
    }

    public StyledButton2(final String text) {
        super(text);
        // The style is applied after super, so it overrides the look-and-feel defaults set there.
        applyStyle();
    }

    public StyledButton2() {
        applyStyle();
    }
}
