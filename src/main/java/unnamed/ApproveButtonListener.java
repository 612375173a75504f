package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the approve button of a chooser dialog to the dialog.
 */
public class ApproveButtonListener implements ActionListener {
	public final FileChooserDialog dialog;

	public ApproveButtonListener(FileChooserDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The dialog decides what approving does; this listener only forwards the event.
		dialog.onApprove(e);
	}
}
