/*
 * Keeps a ComboBoxBinder's combo box and value holder in step with cell changes. A change coming
 * from the binder's converter clears the combo box and re-checks value validity. Any other change
 * supplies the item list, and on first use the combo box is built from the converter's value and
 * given a ListComboModel.
 */
package unnamed;

import java.util.List;

import javax.swing.JComboBox;

public class ComboBoxListener implements Constraint {

    public final ComboBoxBinder owner;

    public void handleEvent(CellChangeEvent event) {

        if (!event.isValueChanged()) {
            return;
        }

        if (event.getSource() == ComboBoxBinder.getConverter(owner)) {
            ComboBoxBinder.clearComboBox(owner);

            boolean flag = ComboBoxBinder.checkValidValue(owner, event.getOldValue());
            boolean isValid = ComboBoxBinder.checkValidValue(owner, event.getNewValue());

            // Only a change in validity toggles the holder. When validity is unchanged and the
            // holder is enabled, its value is reset to null, so a new converter value drops the
            // previous selection.
            if (flag != isValid) {
                ComboBoxBinder.getValueHolder(owner).setEnabledState(isValid);
            } else if (ComboBoxBinder.getValueHolder(owner).isEnabled()) {
                ComboBoxBinder.getValueHolder(owner).setValueWithEvents(null, null);
            }
        } else {

            // Any other source is treated as an ExtendedTagEntry carrying the new list; a set flag
            // skips the update.
            if (((ExtendedTagEntry) event).getFlagValue()) {
                return;
            }

            // The combo box is created lazily on the first list update.
            if (ComboBoxBinder.getComboBox(owner) == null) {
                ComboBoxBinder.setComboBox(owner, (JComboBox) ComboBoxBinder.getConverter(owner).getValue(owner.getBoundValue()));
                ComboBoxBinder.getComboBox(owner).setSelectedItem(null);
                ComboBoxBinder.setComboHandler(owner, new ListComboModel(owner));
                ComboBoxBinder.getComboBox(owner).setModel(ComboBoxBinder.getComboHandler(owner));
            }

            ComboBoxBinder.getComboHandler(owner).setItems((List) event.getNewValue(), ComboBoxBinder.getComboBox(owner).isEditable());
        }
    }

    ComboBoxListener(ComboBoxBinder owner) {
        this.owner = owner;
    }

}
