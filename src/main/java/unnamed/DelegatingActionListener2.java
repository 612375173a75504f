/*
 * Forwards every action event it receives to the cancel handler of the export dialog it was built
 * with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DelegatingActionListener2 implements ActionListener {
	public final ExportDialog2 target;

	public DelegatingActionListener2(final ExportDialog2 target) {
		this.target = target;
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		target.onCancel(e);
	}
}
