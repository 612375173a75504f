/*
 * Action listener that approves the current selection of the chooser held by its owning mouse
 * handler whenever it fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ButtonListener2 implements ActionListener {
	public final MouseHandler owner;

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.chooser.approveSelection();
	}

	public ButtonListener2(MouseHandler owner) {
		this.owner = owner;
	}
}
