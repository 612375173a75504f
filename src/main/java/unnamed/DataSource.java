package unnamed;

import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

/**
 * Binding of a list to the elements of a JList.
 * <p>
 * The source list is copied into a {@link ListProperty} (the target property); while bound, a
 * {@link SelectionHandler} hears the changes of that property and of the JList property, and shows the elements
 * in the JList through a {@link ListModelAdapter}. Each element is shown through the detail binding
 * ({@link OwnedNode}), which reads it as it is.
 */
public final class DataSource<E, SS, TS> extends StateMachineNode<SS, List<E>, TS, List> {
    private final PropertyAccessor<TS, ? extends JList> listAccessor;
    private final ListProperty<TS> elements;
    private final SelectionHandler handler = new SelectionHandler(this, null);
    private final UnsupportedPropertyAccessor detailTarget = new UnsupportedPropertyAccessor(this);
    private final OwnedNode detail;
    private JList list;
    private ListModelAdapter model;

    public DataSource(BindingMode bindingMode, SS source, PropertyAccessor<SS, List<E>> sourceAccessor, TS target,
            PropertyAccessor<TS, ? extends JList> listAccessor, String name) {
        // A READ_WRITE request is lowered to READ, so elements only flow from the source list
        // towards the JList.
        super(bindingMode == BindingMode.READ_WRITE ? BindingMode.READ : bindingMode, source, sourceAccessor, target,
                new ListProperty<>(), name);
        // Rejected before anything is stored, since every start and reset goes through this
        // accessor.
        if (listAccessor == null) {
            throw new IllegalArgumentException();
        }
        this.listAccessor = listAccessor;
        // The target accessor handed to super is the new ListProperty, so this cast always holds.
        this.elements = (ListProperty<TS>) getTargetAccessor();
        // The detail binding is owned by this binding and has no real source endpoint.
        this.detail = new OwnedNode(this, NullEndpoint.create(), null, null);
    }

    @Override
    public void onStart() {
        // Elements are enabled only while a non-null JList can be read; both handlers are added
        // before super.onStart runs the binding.
        elements.setEnabledState(isListReadable());
        listAccessor.addConstraint(getBoundValue(), handler);
        elements.addConstraint(null, handler);
        super.onStart();
    }

    @Override
    public void onReset() {
        // Undoes onStart in reverse order, then releases the JList before super resets the
        // binding.
        elements.removeConstraint(null, handler);
        listAccessor.removeConstraint(getBoundValue(), handler);
        elements.setEnabledState(false);
        clearCache(this);
        super.onReset();
    }

    private boolean isListReadable() {
        // Both conditions are needed: a readable property may still hold no JList.
        return listAccessor.isReadable(getBoundValue()) && listAccessor.getValue(getBoundValue()) != null;
    }

    /** The binding that shows each element. */
    public OwnedNode getNode() {
        return detail;
    }

    /** The target property of the detail binding: it takes any value and is read through the element. */
    static PropertyAccessor getKey(DataSource source) {
        return source.detailTarget;
    }

    /** The property that gives the JList. */
    static PropertyAccessor getTable(DataSource source) {
        return source.listAccessor;
    }

    /** The property that holds the elements shown. */
    static ListProperty getSink(DataSource source) {
        return source.elements;
    }

    /** Whether a value of the JList property is a JList to show the elements in. */
    static boolean isSelected(DataSource source, Object value) {
        // The UNSET marker stands for no value yet, so it is treated like null.
        return value != null && value != CellChangeEvent.UNSET;
    }

    static JList getList(DataSource source) {
        return source.list;
    }

    static void setList(DataSource source, JList list) {
        source.list = list;
    }

    static ListModelAdapter getModelAdapter(DataSource source) {
        return source.model;
    }

    static void setModelAdapter(DataSource source, ListModelAdapter model) {
        source.model = model;
    }

    /** Clears the selection of the JList. */
    static void refreshList(DataSource source) {
        // The changes are bracketed by valueIsAdjusting, so listeners that skip adjusting events
        // see one final event instead of four. Anchor and lead of -1 leave no index marked.
        ListSelectionModel selection = source.list.getSelectionModel();
        selection.setValueIsAdjusting(true);
        selection.clearSelection();
        selection.setAnchorSelectionIndex(-1);
        selection.setLeadSelectionIndex(-1);
        selection.setValueIsAdjusting(false);
    }

    /** Lets go of the JList: clears its selection and model and drops the model of the elements. */
    static void clearCache(DataSource source) {
        // With no JList bound there is nothing to release, so a second call does nothing.
        if (source.list == null) {
            return;
        }
        refreshList(source);
        // An empty model stops the JList from showing the old elements.
        source.list.setModel(new DefaultListModel());
        source.list = null;
        // Expects model to be set whenever list is; the model is read after list has been cleared.
        source.model.setItems(null, true);
        source.model = null;
    }
}
