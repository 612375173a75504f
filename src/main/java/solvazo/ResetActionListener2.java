/*
 * Any action event, whatever its source, restarts the shared static MainFrame.taskQueue.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetActionListener2 implements ActionListener {
	final MainFrame app;

	ResetActionListener2(MainFrame app) {

		this.app = app;
	}

	@Override
	public void actionPerformed(final ActionEvent e) {

		MainFrame.taskQueue.restart();
	}
}
