/*
 * Copies the selected state of the clicked toggle button to the control panel's manual box,
 * changing it only when the two differ.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class ToggleButtonSync implements ActionListener {
	
	final MainFrame owner;

	@Override
	public void actionPerformed(final ActionEvent e) {
		final JToggleButton source = (JToggleButton) e.getSource();
		final JToggleButton button = owner.controlPanel.getManualBox();
		if (source.isSelected() != button.isSelected()) {
			button.setSelected(source.isSelected());
		}
	}

	ToggleButtonSync(final MainFrame owner) {
		this.owner = owner;
	}
}
