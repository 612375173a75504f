package unnamed;

import javax.swing.JLabel;

/**
 * Shows the value of the cell that a {@link NumericCellEditor} edits.
 */
public class CellValueLabel extends JLabel {

	public CellValueLabel() {
		// Starts with no text, centred horizontally.
		super("", JLabel.CENTER);
	}
}
