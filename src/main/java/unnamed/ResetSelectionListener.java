/*
 * On every action, whatever the event, clears the owning panel's manual, auto and lock check
 * boxes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ResetSelectionListener implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent event) {
		this.owner.manualBox.setSelected(false);
		this.owner.autoBox.setSelected(false);
		this.owner.lockBox.setSelected(false);
	}

	public ResetSelectionListener(ControlPanel controlPanel) {
		this.owner = controlPanel;
	}

	public final ControlPanel owner;
}
