package unnamed;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import solvazo.Colors;
import solvazo.UiScale;

/**
 * A JLabel with a fixed look: centred bold text at the shared medium UI scale, dark grey text, a
 * 1-pixel darker grey border and a maroon background.
 */
public class StyledLabel extends JLabel {

    public StyledLabel(String text) {
        super(text);
        Font f = (getFont().deriveFont(Font.BOLD, UiScale.getInstance().getMediumScale()));
        setForeground(new Color(50, 50, 50));
        setFont(f);
        setBorder(BorderFactory.createLineBorder(new Color(70, 70, 70), 1));
        // A JLabel is not opaque by default, so without this line the background colour set next
        // would never be painted.
        setOpaque(true);
        setBackground(Colors.MAROON);
        setHorizontalAlignment(SwingConstants.CENTER);
    }
}
