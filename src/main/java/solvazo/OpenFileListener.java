/*
 * When the license checker verifies and reports the restricted type, the file chooser's current
 * directory goes to the exporter with both flags true; otherwise a yes/no dialog shows a message
 * from Messages.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.MouseHandler;
import unnamed.LongArrayString;

class OpenFileListener implements ActionListener {
	
	final MainFrame owner;

	@Override
	public void actionPerformed(final ActionEvent e) {
		if (SolvaZoMain.licenseChecker.verify() && SolvaZoMain.licenseChecker.hasRestrictedType()) {
			final MouseHandler chooser = (MouseHandler) owner.fileChooser
					.getUI();
			owner.exporter.processFolder(chooser.getCurrentDirectory(), true, true);
		} else {
			owner.showYesNoDialog(Messages.getString2(new LongArrayString(
					new long[] {}).toString()), (String) null, true);
		}
	}

	OpenFileListener(final MainFrame owner) {
		this.owner = owner;
	}
}
