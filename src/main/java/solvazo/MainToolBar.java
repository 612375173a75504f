package solvazo;

import javax.swing.JButton;
import javax.swing.JToolBar;

/**
 * The tool bar of the main window. Its running item is enabled while the
 * photos play and stops the playback.
 */
public class MainToolBar extends JToolBar {

	public final JButton runningItem;

	public MainToolBar(final MainFrame owner) {
		setFloatable(false);
		runningItem = new JButton(Messages.getString2(""));
		// Starts disabled because there is no playback to stop until photos play.
		runningItem.setEnabled(false);
		runningItem.addActionListener(e -> owner.setAutoPlay(false));
		add(runningItem);
	}
}
