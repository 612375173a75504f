package solvazo;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;

/**
 * The menu with the lock item; it mirrors the lock/run toggle of the tool bar
 * (ModeToggleListener2 keeps both in step).
 */
public class LockMenu extends JMenu {

	private final JCheckBoxMenuItem lockItem;

	public LockMenu(final MainFrame owner) {
		super(Messages.getString2(""));
		lockItem = new JCheckBoxMenuItem(Messages.getString2(""));
		// Only the tool bar toggle is set here; setLockEnabled later sets this item to match the
		// mode.
		lockItem.addActionListener(e -> owner.lockToggle.setSelected(lockItem.isSelected()));
		add(lockItem);
	}

	public JCheckBoxMenuItem getLockItem() {
		return lockItem;
	}
}
