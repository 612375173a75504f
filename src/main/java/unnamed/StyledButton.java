/*
 * JButton with a 40x40 preferred size, a dark flat background and an etched border; a
 * StyledButtonHover mouse listener is attached at construction.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JButton;

import solvazo.UiScale;

public class StyledButton extends JButton {
	static final Color BACKGROUND = new Color(65, 65, 65);
	static final Color HIGHLIGHT = new Color(80, 80, 80);
	public StyledButton() {
		super();
		this.setPreferredSize(new Dimension(40, 40));
		// Content-area fill is off, but setOpaque(true) below still paints BACKGROUND behind the
		// button.
		this.setContentAreaFilled(false);
		// Etched outer border around an inner padding of 2 units, scaled through UiScale, on each
		// side.
		this.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2))));
		setBackground(BACKGROUND);
		setOpaque(true);
		this.addMouseListener(new StyledButtonHover(this));
	}
}
