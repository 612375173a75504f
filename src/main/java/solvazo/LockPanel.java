package solvazo;

import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * The lock button of the status bar; it mirrors the lock/run toggle of the
 * tool bar (ModeToggleListener2 keeps both in step).
 */
public class LockPanel extends JPanel {

	private final JToggleButton lockButton;

	public LockPanel(final MainFrame owner) {
		lockButton = new JToggleButton(Messages.getString2(""));
		// setSelected on the tool bar toggle fires its item listener only when its state actually
		// changes.
		lockButton.addActionListener(e -> owner.lockToggle.setSelected(lockButton.isSelected()));
		add(lockButton);
	}

	public JToggleButton getLockButton() {
		return lockButton;
	}
}
