/*
 * Copies a toggle button's selected state one way, onto the fourth check box of app.exportTab,
 * whenever the button fires an action.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class ToggleSyncListener4 implements ActionListener {
	final MainFrame app;

	ToggleSyncListener4(MainFrame app) {

		this.app = app;
	}

	@Override
	public void actionPerformed(final ActionEvent event) {

		JToggleButton button2 = (JToggleButton) event.getSource();	

		JToggleButton button1 = app.exportTab
				.getFourthCheckBox();
		
		// setSelected runs only on a mismatch: a selected source and a clear check box set it, and
		// equal states leave it alone. The event source must be a JToggleButton or the cast throws
		// ClassCastException.
		if(button2.isSelected() != button1.isSelected())				
			
			button1.setSelected(button2.isSelected());
	}
}
