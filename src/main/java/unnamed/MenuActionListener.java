/*
 * Handles an action from an export dialog by restarting MainFrame's static main queue, whatever
 * the event carries.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import solvazo.SolvaZoMain;
import solvazo.MainFrame;

public class MenuActionListener implements ActionListener {
	public final ExportDialog owner;

	public MenuActionListener(ExportDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		MainFrame mainFrame = SolvaZoMain.mainWindow;
		MainFrame.mainQueue.restart();
	}
}
