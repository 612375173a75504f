/*
 * Mirrors the selection of the toggle that fired the action onto the control panel's manual box.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class ToggleSyncListener3 implements ActionListener {
	final MainFrame frame;

	ToggleSyncListener3(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		final JToggleButton src = (JToggleButton) arg0.getSource();
		JToggleButton tg = this.frame.controlPanel.getManualBox();

		// Writes only when the states differ, so a box that already matches is left as it is.
		if (src.isSelected() != tg.isSelected()) {
			tg.setSelected(src.isSelected());
		}
	}
}
