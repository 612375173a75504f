/*
 * Switches the photo list's sequence mode from a toggle button: selected sets mode 1 and
 * deselected sets mode 0. The new mode is then stored as text in the current directory's sequence
 * properties, and the tree node is refreshed.
 */
package solvazo;

import com.drew.lang.BufferBoundsException;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import unnamed.SequenceSettings;
import unnamed.FlatToggleButton;

class DirectoryToggleListener implements ItemListener {
	final MainFrame frame;

	DirectoryToggleListener(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void itemStateChanged(ItemEvent arg0) {
		FlatToggleButton b = (FlatToggleButton) arg0.getItem();
		if (b.isSelected()) {
			this.frame.getPhotos().getSettings().setMode(1);
		} else {
			this.frame.getPhotos().getSettings().setMode(0);
		}
		// The mode is set before it is read back here, so the stored text always matches the live
		// setting.
		SequenceSettings.writeSequenceProperties(frame.getStatusBar().getCurrentDirectory(), BufferBoundsException.F(""),
			"" + this.frame.getPhotos().getSettings().getMode());
		this.frame.refreshTreeNode();
	}
}
