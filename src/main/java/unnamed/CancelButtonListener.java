package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the cancel button of a chooser dialog to the dialog.
 */
public class CancelButtonListener implements ActionListener {
	public final FileChooserDialog dialog;

	public CancelButtonListener(FileChooserDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The event is passed on, so the dialog alone decides what cancelling does.
		dialog.onCancel(e);
	}
}
