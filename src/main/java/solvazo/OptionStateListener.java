/*
 * Passes whether the item became selected (state change 1, ItemEvent.SELECTED) to the catalog's
 * secondary option, then resyncs the selection to the slider.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class OptionStateListener implements ItemListener {
	final MainFrame frame;

	OptionStateListener(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void itemStateChanged(ItemEvent arg0) {
		this.frame.photoCatalog.setSecondaryOption(arg0.getStateChange() == 1);
		this.frame.syncSelectionToSlider();
	}
}
