/*
 * Action listener that restarts MainFrame's static background queue on every action event.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TaskStartListener implements ActionListener {
	
	final MainFrame owner;

	@Override
	public void actionPerformed(final ActionEvent e) {
		MainFrame.backgroundQueue.restart();
	}

	TaskStartListener(final MainFrame owner) {
		this.owner = owner;
	}
}
