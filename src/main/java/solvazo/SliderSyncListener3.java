/*
 * Copies the source slider's value to the settings tab's delay slider, setting it only when the
 * two values differ.
 */
package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderSyncListener3 implements ChangeListener {
	
	final MainFrame owner;

	@Override
	public void stateChanged(final ChangeEvent e) {
		final JSlider source = (JSlider) e.getSource();
		final JSlider slider = owner.settingsTab.getTimeSlider().getDelaySlider();
		if (source.getValue() != slider.getValue()) {
			slider.setValue(source.getValue());
		}
	}

	SliderSyncListener3(final MainFrame owner) {
		this.owner = owner;
	}
}
