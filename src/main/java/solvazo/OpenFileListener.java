package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.FolderChooserUI;
import unnamed.LongArrayString;

class OpenFileListener implements ActionListener {
	
	final MainFrame owner;

	@Override
	public void actionPerformed(final ActionEvent e) {
		if (SolvaZoMain.license.isValid() && SolvaZoMain.license.isActive()) {
			final FolderChooserUI chooser = (FolderChooserUI) owner.fileChooser
					.getUI();
			owner.exporter.export(chooser.getSelectedFolder(), true, true);
		} else {
			owner.showYesNoDialog(Messages.getString2(new LongArrayString(
					new long[] {}).toString()), (String) null, true);
		}
	}

	OpenFileListener(final MainFrame owner) {
		this.owner = owner;
	}
}
