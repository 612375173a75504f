/*
 * Binds a JSlider to a named property through BindableBase. The slider is observed only while the
 * binding has listeners. The first listener records the current value in index and registers one
 * handler for value changes and for replacement of the slider's model. The last removal detaches
 * that handler again. Static accessors give other package code the slider and the stored value.
 */
package unnamed;

import javax.swing.JSlider;

public final class SliderOption extends BindableBase {

    private JSlider slider;
    private int index;
    private ValueChangeHandler sliderListener; // kept so it can be removed again

    /**
     * Returns the slider's current value.
     */
    public int getValue() {
        return readSliderValue();
    }

    /**
     * Sets the slider's value.
     * @param newValue
     */
    public void updateValue(int newValue) {
        setValue(newValue);
    }


    /**
     * The access argument is not passed on; construction goes through the private constructor.
     */
    public SliderOption(JSlider field, String fieldKey, SliderOptionAccess access) {
        this(field, fieldKey);
        
    }

    /**
     * Sets the slider's value.
     * @param newV
     */
    public void setValue(int newV) {
        slider.setValue(newV);
    }

    public int readSliderValue() {
        return slider.getValue();
    }

    public static JSlider getSlider(SliderOption slider) {
        return slider.slider;
    }

    private SliderOption(JSlider slider, String property) {
        super(property);
        this.slider = slider;
    }

    @Override
    public void onFirstListenerAdded() {
        sliderListener = new ValueChangeHandler(this, null);
        // The value is recorded before the handler is registered, so the stored value starts from
        // the slider's value at the moment of attaching.
        index = readSliderValue();

        slider.addChangeListener(sliderListener);
        slider.addPropertyChangeListener("model", sliderListener);
    }

    @Override
    public void onLastListenerRemoved() {
        slider.removeChangeListener(sliderListener);
        slider.removePropertyChangeListener("model", sliderListener);
        sliderListener = null;
    }

    public static int getStoredValue(SliderOption option) {
        return option.index;
    }

    public static int setStoredValue(SliderOption option, int newValue) {
        // Returns the value just stored.
        return option.index = newValue;
    }

}
