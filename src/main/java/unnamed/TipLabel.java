package unnamed;

import javax.swing.JLabel;

/**
 * A label of a tool panel with its tool tip.
 */
public class TipLabel extends JLabel {

	public TipLabel(String text) {
		super(text);
	}

	public TipLabel(String text, String toolTip) {
		this(text);
		setToolTipText(toolTip);
	}
}
