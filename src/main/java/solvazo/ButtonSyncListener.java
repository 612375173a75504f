/*
 * Mirrors the selection of the toggle that fired the action onto the text toggle of the frame's
 * second toolbar.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class ButtonSyncListener implements ActionListener {
	final MainFrame frame;

	ButtonSyncListener(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		final JToggleButton src = (JToggleButton) arg0.getSource();
		JToggleButton tg = this.frame.getToolbar2().getTextToggle();

		// Writes only when the two states differ, so a pair that already matches is left alone.
		if (src.isSelected() != tg.isSelected())
			tg.setSelected(src.isSelected());
	}
}
