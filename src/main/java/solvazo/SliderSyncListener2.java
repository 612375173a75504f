/*
 * Copies the value of the slider that fired the change onto the export tab's options slider.
 */
package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderSyncListener2 implements ChangeListener {
	final MainFrame frame;

	SliderSyncListener2(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void stateChanged(ChangeEvent arg0) {
		final JSlider js = (JSlider) (arg0.getSource());

		JSlider sl = this.frame.exportTab.getOptionsPanel().getSlider();

		// Writes only when the values differ, so a slider that already matches gets no update.
		if (js.getValue() != sl.getValue()) {
			sl.setValue(js.getValue());
		}
	}
}
