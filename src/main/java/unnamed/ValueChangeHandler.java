/*
 * Turns slider change events and property change events into a property change on the owning
 * SliderOption. Each fire stores the slider's current value as the new remembered value and
 * reports the old and new values.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ValueChangeHandler implements ChangeListener, PropertyChangeListener {

    public void stateChanged(ChangeEvent e) {
        // The name is compared by reference with the literal. In that mode, changes made while the
        // slider is still adjusting are skipped, and only the final value fires.
        if (owner.propertyName != "value_IGNORE_ADJUSTING" || !SliderOption.getSlider(owner).getValueIsAdjusting())
            fireValueChanged();
    }

    public void propertyChange(PropertyChangeEvent p) {
        fireValueChanged();
    }

    /**
     * Stores the slider's current value and fires the change from the old one.
     */
    private void fireValueChanged() {
        // The stored value is updated before firing, so listeners that read it see the new value.
        int old = SliderOption.getStoredValue(owner);
        int newValue = owner.readSliderValue();
        SliderOption.setStoredValue(owner, newValue);
        owner.firePropertyChange(Integer.valueOf(old), Integer.valueOf(SliderOption.getStoredValue(owner)));
    }

    public ValueChangeHandler(SliderOption option, SliderOptionAccess access) {
        this(option);
    }

    private ValueChangeHandler(SliderOption option) {
        owner = option;
    }

    public final SliderOption owner;
}
