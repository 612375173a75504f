/*
 * Works in one of two modes, chosen by the constructor. With an owner, it passes each selection
 * event to the owner. With a binding, it works out the list's selection again after selection
 * events and property changes. It then caches the result in the binding and fires a change from
 * the old cached value to the new one.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Updates the buttons of the folder list when its selection changes; made for a
 * {@link ListSelectionBinding}, reports the list's selection to the binding's listeners instead.
 */
public class ListSelectionHandler implements ListSelectionListener, PropertyChangeListener {
    public final ActionController owner;

    private final ListSelectionBinding binding;

    public ListSelectionHandler(ActionController owner) {
        this.owner = owner;
        // A null binding marks owner mode for valueChanged.
        this.binding = null;
    }

    public ListSelectionHandler(ListSelectionBinding binding, ListBindingMarker marker) {
        this.owner = null;
        this.binding = binding;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        if (binding == null) {
            owner.onSelectionChanged(e);
            return;
        }
        // For a binding whose property name ends in _IGNORE_ADJUSTING, events fired while the
        // selection is still changing are skipped. Only the final event updates the value.
        if (e.getValueIsAdjusting() && binding.propertyName.endsWith("_IGNORE_ADJUSTING")) {
            return;
        }
        selectionChanged();
    }

    /** The list's model or selection model was replaced. */
    public void propertyChange(PropertyChangeEvent e) {
        // When the selection model is replaced, the binding's listener moves from the old model to
        // the new one, so selection events keep arriving. The casts expect both values to be
        // ListSelectionModels.
        if ("selectionModel".equals(e.getPropertyName())) {
            ListSelectionListener listener = ListSelectionBinding.listenerOf(binding);
            ((ListSelectionModel) e.getOldValue()).removeListSelectionListener(listener);
            ((ListSelectionModel) e.getNewValue()).addListSelectionListener(listener);
        }
        selectionChanged();
    }

    private void selectionChanged() {
        // The old value is read before the new one is stored, so the event carries both.
        Object old = ListSelectionBinding.cachedValueOf(binding);
        Object now = ListSelectionBinding.multiSelectionOf(binding) ? binding.getSelectedElements() : binding.getSelectedValue();
        ListSelectionBinding.storeCachedValue(binding, now);
        binding.firePropertyChange(old, now);
    }
}
