package unnamed;

import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * JComboBox binder.
 *
 */
public final class ComboBoxBinder<E, SS, TS> extends StateMachineNode<SS, List<E>, TS, List> {

    /**
     * Bean property.
     */
    private PropertyAccessor<TS, ? extends JComboBox> converter;
    /**
     * Contained value.
     */
    private ListProperty<TS> valueHolder;
    /**
     * Model handler.
     */
    private ListComboModel comboHandler;
    /**
     * JComboBox instance.
     */
    private JComboBox comboBox;

    private ComboBoxListener modelListener = new ComboBoxListener(this);

    /**
     * Creates a new instance.
     *
     * @param bindingMode the binding mode
     * @param source
     * @param sourceAccessor
     * @param target
     * @param converter
     * @param displayProperty
     */
    public ComboBoxBinder(BindingMode bindingMode, SS source, PropertyAccessor<SS, List<E>> sourceAccessor, TS target, PropertyAccessor<TS, ? extends JComboBox> converter, String displayProperty) {
        super(bindingMode == BindingMode.READ_WRITE ? BindingMode.READ : bindingMode, source, sourceAccessor, target, new ListProperty<>(), displayProperty);
        if (converter == null) {
            throw new IllegalArgumentException(BezierPatch.decode(""));
        }
        this.converter = converter;
        //noinspection unchecked
        valueHolder = (ListProperty<TS>) createValueHolder();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStart() {
        valueHolder.setEnabledState(isSelectionValid());
        converter.attach(getBoundValue(), modelListener);

        valueHolder.setValueWithListener(null, modelListener);

        super.onStart();
    }

    private boolean isSelectionValid() {
        return converter.isWritable(getBoundValue()) && converter.getValue(getBoundValue()) != null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onReset() {

        valueHolder.setValue(null, modelListener);

        converter.detach(getBoundValue(), modelListener);

        valueHolder.setEnabledState(false);
        resolveFromRight();

        super.onReset();
    }

    /**
     * Clears the combo box selection and model and releases it and its model handler.
     */
    private void resolveFromRight() {
        if (comboBox == null) {
            return;
        }
        comboBox.setSelectedItem(null);
        comboBox.setModel(new DefaultComboBoxModel());
        comboHandler.setItems(null, comboBox.isEditable());
        comboBox = null;
        comboHandler = null;
    }

    /**
     * @param value
     * @return true if value is correct
     */
    private boolean isValidValue(Object value) {
        return value != null && value != CellChangeEvent.NO_VALUE;
    }

}
