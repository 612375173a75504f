/*
 * Reads the directory currently shown by the owner's file chooser, through its UI cast to
 * MouseHandler, and passes it to the owner's deleteFolder.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.MouseHandler;

class FileChooserListener implements ActionListener {
	
	final MainFrame owner;

	@Override
	public void actionPerformed(final ActionEvent e) {
		final MouseHandler chooser = (MouseHandler) owner.fileChooser.getUI();
		final File file = chooser.getCurrentDirectory();
		owner.deleteFolder(file);
	}

	FileChooserListener(final MainFrame owner) {
		this.owner = owner;
	}
}
