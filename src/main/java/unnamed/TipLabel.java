package unnamed;

import javax.swing.JLabel;

/**
 * A label of a tool panel with its tool tip; a click on it shows the tip in a message.
 */
public class TipLabel extends JLabel {

	public TipLabel(String text) {
		super(text);
		// The listener is given this label, so it can show its tip.
		addMouseListener(new TooltipClickListener(this));
	}

	public TipLabel(String text, String toolTip) {
		this(text);
		setToolTipText(toolTip);
	}
}
