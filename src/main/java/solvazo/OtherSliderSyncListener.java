/*
 * Copies the source slider's value to the export tab's settings slider, skipping the set when both
 * already hold the same value.
 */
package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class OtherSliderSyncListener implements ChangeListener {
	
	final MainFrame owner;

	OtherSliderSyncListener(final MainFrame owner) {
		this.owner = owner;
	}

	@Override
	public void stateChanged(final ChangeEvent e) {
		final JSlider source = (JSlider) e.getSource();
		final JSlider slider = owner.exportTab.getSettings().getSlider();
		if (source.getValue() != slider.getValue()) {
			slider.setValue(source.getValue());
		}
	}
}
