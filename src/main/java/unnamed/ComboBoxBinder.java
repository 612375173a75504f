/*
 * Binds a list-valued source property to a JComboBox reached through a target accessor, as a
 * StateMachineNode whose target side is a fresh ListProperty. A READ_WRITE request is lowered to
 * READ at construction. onStart sets the holder's enabled state from whether the combo box can be
 * read and is non-null, then registers one ComboBoxListener on the converter for the bound value
 * and on the holder. onReset removes both registrations, disables the holder and empties the combo
 * box. Static helpers expose the private fields to package code that holds only a binder
 * reference.
 */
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

    /**
     * One listener instance serves both registrations, so onReset can remove exactly what onStart
     * added.
     */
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
        // Only READ_WRITE is changed; every other mode passes through unchanged, and the new
        // ListProperty becomes the target accessor that is read back as valueHolder.
        super(bindingMode == BindingMode.READ_WRITE ? BindingMode.READ : bindingMode, source, sourceAccessor, target, new ListProperty<>(), displayProperty);
        // Rejects a null converter before any field is assigned.
        if (converter == null) {
            throw new IllegalArgumentException(BezierPatch.decode(""));
        }
        this.converter = converter;
        //noinspection unchecked
        valueHolder = (ListProperty<TS>) getTargetAccessor();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStart() {
        // Set before the listeners are attached and before the base class starts.
        valueHolder.setEnabledState(isSelectionValid());
        converter.addConstraint(getBoundValue(), modelListener);

        valueHolder.addConstraint(null, modelListener);

        super.onStart();
    }

    private boolean isSelectionValid() {
        // isReadable is checked first, and && skips getValue when it is false.
        return converter.isReadable(getBoundValue()) && converter.getValue(getBoundValue()) != null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onReset() {

        // Removal uses the same keys as onStart (null for the holder, the bound value for the
        // converter), in reverse order.
        valueHolder.removeConstraint(null, modelListener);

        converter.removeConstraint(getBoundValue(), modelListener);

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
        // Relies on comboHandler having been stored together with comboBox; the handler receives
        // null items and the combo box's editable flag.
        comboHandler.setItems(null, comboBox.isEditable());
        comboBox = null;
        comboHandler = null;
    }

    /**
     * @param value
     * @return true if value is correct
     */
    private boolean isValidValue(Object value) {
        // UNSET is compared by identity, so only that exact marker object is rejected.
        return value != null && value != CellChangeEvent.UNSET;
    }

    /**
     * These static helpers give package code read and write access to the binder's private state
     * through a binder argument.
     */
    static PropertyAccessor getConverter(ComboBoxBinder binder) {
        return binder.converter;
    }

    static void clearComboBox(ComboBoxBinder binder) {
        binder.resolveFromRight();
    }

    static boolean checkValidValue(ComboBoxBinder binder, Object value) {
        return binder.isValidValue(value);
    }

    static ListProperty getValueHolder(ComboBoxBinder binder) {
        return binder.valueHolder;
    }

    static JComboBox getComboBox(ComboBoxBinder binder) {
        return binder.comboBox;
    }

    static void setComboBox(ComboBoxBinder binder, JComboBox comboBox) {
        binder.comboBox = comboBox;
    }

    static ListComboModel getComboHandler(ComboBoxBinder binder) {
        return binder.comboHandler;
    }

    static void setComboHandler(ComboBoxBinder binder, ListComboModel comboHandler) {
        binder.comboHandler = comboHandler;
    }

}
