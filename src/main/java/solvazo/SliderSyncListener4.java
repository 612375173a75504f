/*
 * Copies the value of the slider that changed onto the delay slider of the control panel's table
 * model, keeping the two sliders equal.
 */
package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderSyncListener4 implements ChangeListener {
    final MainFrame owner;

    @Override
    public void stateChanged(ChangeEvent e) {
        JSlider b1 = (JSlider) e.getSource();
        JSlider b2 = owner.controlPanel.getTableModel().getDelaySlider();
        // The target is written only when the values differ, so a slider that already matches is
        // left alone.
        if (b1.getValue() != b2.getValue()) {
            b2.setValue(b1.getValue());
        }
    }

    SliderSyncListener4(MainFrame owner) {
        this.owner = owner;
    }
}
