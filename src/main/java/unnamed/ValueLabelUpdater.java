package unnamed;

import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Shows the value of a slider in a label whenever the slider moves.
 */
public class ValueLabelUpdater implements ChangeListener {

    private final JSlider slider;
    private final JLabel label;

    public ValueLabelUpdater(JSlider slider, JLabel label) {
        this.slider = slider;
        this.label = label;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        // Fires on every value change, including while the knob is dragged. It reads the slider
        // given at construction, not the event's source.
        label.setText(Integer.toString(slider.getValue()));
    }
}
