/*
 * Enables the frame's combo box while the toggle button that fired the item event is selected, and
 * disables it when the button is deselected.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JToggleButton;

class ButtonEnableListener implements ItemListener {
	final MainFrame frame;

	ButtonEnableListener(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void itemStateChanged(ItemEvent arg0) {
		JToggleButton b = (JToggleButton)(arg0.getItem());
		// The combo box may still be null when the event arrives, so the null check skips it.
		if(this.frame.comboBox != null) this.frame.comboBox.setEnabled(b.isSelected());
	}
}
