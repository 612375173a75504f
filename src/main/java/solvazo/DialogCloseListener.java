/*
 * Action listener that hides its dialog with setVisible(false), leaving it undisposed so it can be
 * shown again.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

class DialogCloseListener implements ActionListener {
	
	final MainFrame owner;
	final JDialog dialog;

	@Override
	public void actionPerformed(final ActionEvent e) {
		dialog.setVisible(false);
	}

	DialogCloseListener(final MainFrame owner, final JDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
}
