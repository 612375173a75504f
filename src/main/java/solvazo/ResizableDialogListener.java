/*
 * Whenever the text area's component hierarchy changes, finds the window that contains the area
 * and, if that window is a Dialog that is not resizable, makes it resizable.
 */
package solvazo;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

class ResizableDialogListener implements HierarchyListener {
	final MainFrame frame;
	final JTextArea ta;

	ResizableDialogListener(MainFrame frame, JTextArea ta) {
		this.frame = frame;
		this.ta = ta;
	}

	@Override
	public void hierarchyChanged(HierarchyEvent arg0) {
		Window theFrame = SwingUtilities.getWindowAncestor(this.ta);
		// instanceof also rejects null, which getWindowAncestor returns while the text area is not
		// inside any window.
		if ((theFrame instanceof Dialog)) {
			Dialog dialog = (Dialog) theFrame;
			if (!(dialog.isResizable())) {
				dialog.setResizable(true);
			}
		}
	}
}
