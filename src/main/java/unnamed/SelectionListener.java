package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Reports a change of a combo box's selected item (on its actions, and when its model is replaced) to the
 * listeners of its {@link ComboBoxBinding}, with the item selected before.
 */
public class SelectionListener implements ActionListener, PropertyChangeListener {

    private final ComboBoxBinding binding;

    private Object selected;

    public SelectionListener(ComboBoxBinding binding) {
        this.binding = binding;
        // Read here, so the first change reports the item selected at construction as the old
        // value.
        this.selected = binding.getSelected();
    }

    public void actionPerformed(ActionEvent e) {
        selectionChanged();
    }

    public void propertyChange(PropertyChangeEvent e) {
        selectionChanged();
    }

    private void selectionChanged() {
        // The old item is kept before the field is updated, so listeners get both the previous
        // item and the new one.
        Object old = selected;
        selected = binding.getSelected();
        // Called on every action and property event, even when the selected item stayed the same.
        binding.firePropertyChange(old, selected);
    }
}
