package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.FolderChooserUI;

class FileChooserListener implements ActionListener {
	
	final MainFrame owner;

	@Override
	public void actionPerformed(final ActionEvent e) {
		final FolderChooserUI chooser = (FolderChooserUI) owner.fileChooser.getUI();
		final File file = chooser.getSelectedFolder();
		owner.deleteFolder(file);
	}

	FileChooserListener(final MainFrame owner) {
		this.owner = owner;
	}
}
