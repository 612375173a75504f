/*
 * Builds the shared export dialog off the event thread and stores it in MainFrame.iconSet. Only
 * then, in done, which SwingWorker runs on the event thread, are the left panel and the mode label
 * enabled.
 */
package solvazo;

import javax.swing.SwingWorker;

import unnamed.ExportDialog;
import unnamed.InitMessages;

class InitWorker extends SwingWorker<String, Void> {
	final MainFrame frame;

	InitWorker(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	protected String doInBackground() {
		MainFrame.iconSet = new ExportDialog(this.frame);
		return InitMessages.decode("");
	}

	@Override
	protected void done() {
		this.frame.actions.leftPanel.setEnabled(true);
		this.frame.actions.modeLabel.setEnabled(true);
	}
}
