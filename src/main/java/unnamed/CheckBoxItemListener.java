/*
 * Reacts to a toggle button's state change on an export tab. Selecting it clears the tab's first
 * checkbox, stops auto-play, resets the tab, picks a mode and pushes the tab's start, end and step
 * to the controller. When the controller's photos lack a required field, it first asks the user to
 * confirm and only then switches mode. Deselecting it only deselects a mode on the tab.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JOptionPane;

public class CheckBoxItemListener implements ItemListener {
	public final solvazo.MainFrame controller;
	public final ExportTab panel;

	public CheckBoxItemListener(ExportTab panel, final solvazo.MainFrame controller){
		this.panel = panel;
		this.controller=controller;
	}
	@Override
	public void itemStateChanged(ItemEvent e) {
		// The event's item is cast to LargeToggleButton, so this listener must only be registered
		// on that button type.
		if (((LargeToggleButton) e.getItem()).isSelected()) {
			panel.firstCheckBox.setSelected(false);
			controller.setAutoPlay(false);
			panel.resetState();
			panel.selectMode(MethodLocator.unscramble(""));
			controller.applyRange(panel.getOptions().getStart(), panel.getOptions().getEnd(),panel.getOptions().getStep());

			// Check dependencies
			if (!controller.getPhotos().hasField(solvazo.photo.Preview.exposureFieldKey)) {
				int result = MessageDialogs.showOptionPane(controller, ""+solvazo.Messages.getString2(PanelStrings.unscramble(""))+"" + solvazo.Messages.getString2(MethodLocator.unscramble(""))+""+solvazo.Messages.getString2(PanelStrings.unscramble(""))+"", solvazo.Messages.getString2(MethodLocator.unscramble("")), 0, JOptionPane.QUESTION_MESSAGE, null, new String[]{solvazo.Messages.getString2("YES"), solvazo.Messages.getString2("")}, solvazo.Messages.getString2(""));
				// Any answer other than option 0 returns early.
				if (result != 0) {
					return;
				}
				panel.selectMode(PanelStrings.unscramble(""));
				controller.applyRange(panel.getOptions().getStart(), panel.getOptions().getEnd(),panel.getOptions().getStep());
			} else {
				panel.selectMode(MethodLocator.unscramble(""));
				controller.applyRange(panel.getOptions().getStart(), panel.getOptions().getEnd(),panel.getOptions().getStep());
			}
		} else {
			panel.deselectMode(PanelStrings.unscramble(""));
		}
	}
}
