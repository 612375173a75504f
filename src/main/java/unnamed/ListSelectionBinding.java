/*
 * Binds a JList selection property, either the single selected value or the list of selected
 * elements, chosen by the property name. Listeners on the list's model and selectionModel
 * properties, and on the current selection model, are attached when the first listener of the
 * binding arrives and removed when the last one leaves. The selection handler reads and updates a
 * cached copy of the last value through the static accessors.
 */
package unnamed;

import java.util.List;

import javax.swing.JList;

public final class ListSelectionBinding extends BindableBase {

    private JList list;
    private ListSelectionHandler listener;
    private Object cachedValue;
    public final ListBindingProvider owner;


    private ListSelectionBinding(final ListBindingProvider owner, JList list, final String name) {
        super(name);
        this.owner = owner;
        this.list = list;
    }

    public ListSelectionBinding(ListBindingProvider owner, JList list, String name, ListBindingMarker marker) {
        this(owner, list, name);
    }

    // Accessors used by the selection handler.
    public static ListSelectionHandler listenerOf(ListSelectionBinding binding) {
        return binding.listener;
    }

    public static Object cachedValueOf(ListSelectionBinding binding) {
        return binding.cachedValue;
    }

    public static boolean multiSelectionOf(ListSelectionBinding binding) {
        return binding.isMultiSelection();
    }

    /**
     * Returns the stored value so the handler can store and use it in one expression.
     */
    public static Object storeCachedValue(ListSelectionBinding binding, Object value) {
        binding.cachedValue = value;
        return value;
    }

    private boolean isMultiSelection() {
        // An identity comparison: it matches only when propertyName is the same String instance as
        // one of these literals, as interned compile-time constants are.
        return propertyName == "selectedElements" ||
                propertyName == "selectedElements_IGNORE_ADJUSTING";
    }

    @Override
    public void onFirstListenerAdded() {
        listener = new ListSelectionHandler(this, null);
        // The cache is filled before any listener is attached, so the handler sees a starting
        // value from its first event.
        cachedValue = isMultiSelection() ? getSelectedElements() : getSelectedValue();
        list.addPropertyChangeListener("model", listener);
        list.addPropertyChangeListener("selectionModel", listener);
        // The selection listener goes on the selection model in place at this moment; the two
        // property listeners report when the model or the selection model is replaced.
        list.getSelectionModel().addListSelectionListener(listener);
    }

    @Override
    public void onLastListenerRemoved() {
        // Removes the listeners in reverse order of attach, from the selection model in place now,
        // then clears the cache and listener so the next first listener starts fresh.
        list.getSelectionModel().removeListSelectionListener(listener);
        list.removePropertyChangeListener("model", listener);
        list.removePropertyChangeListener("selectionModel", listener);
        cachedValue = null;
        listener = null;
    }

    public Object getSelectedValue() {
        return ListBindingProvider.selectedValueOf(list);
    }

    public List<Object> getSelectedElements() {
        return ListBindingProvider.selectedElementsOf(list);
    }

    /**
     * Always returns the single-value form, whatever the property name.
     */
    public Object getSelection() {
        return getSelectedValue();
    }

    public List<Object> getSelectionSnapshot() {
        return getSelectedElements();
    }


}
