/*
 * Describes one column of a TableSpec: an optional label and type, an enabled flag and a stored
 * value, on top of the base node's index, accessor and key. The constructor hands the base a
 * ReferenceAccessor for the owner, then binds that accessor back to this column. The label and
 * type setters notify the owner before they change anything, and static do/get helpers let other
 * classes reach the private state.
 */
package unnamed;

public final class ColumnSpec extends BaseNode {

    private Object value;
    public final TableSpec owner;
    private boolean frozen;
    private boolean enabled = true;
    private String label;

    private Class<?> type;

    private ColumnSpec(TableSpec owner, int index, PropertyAccessor accessor,
            String name) {
        super(index, accessor, new ReferenceAccessor(owner, null), name);
        this.owner = owner;
        // Binding can only happen once super() has returned and this column exists; the cast
        // expects the accessor built in the super call.
        ReferenceAccessor.bindReference((ReferenceAccessor) getAccessor(), this);
    }

    public ColumnSpec(TableSpec owner, int index, PropertyAccessor accessor,
            String name, AccessToken token) {
        this(owner, index, accessor, name);
    }

    public String getName() {
        // Without a label the name falls back to the key's string form.
        return label == null ? getKey().toString() : label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ColumnSpec setEnabled(boolean v) {
        enabled = v;
        return this;
    }

    public ColumnSpec setLabel(String l) {
        // The owner is notified before the assignment, so the old label is still in place during
        // that call.
        TableSpec.beforeLabelChange(owner);
        label = l;
        return this;
    }

    /**
     * The class of the value.
     * 
     * @return {@link java.lang.Object} as default if not specified
     */
    public Class<?> getType() {
        return type == null ? Object.class : type;
    }

    public ColumnSpec setType(Class<?> type) {
        // As with the label, the owner hears of the change while the old type is still set.
        TableSpec.beforeTypeChange(owner);
        this.type = type;
        return this;
    }

    private void setValue(Object value) {
        this.value = value;
    }

    private Result stateHolder() {
        return getState();
    }

    private void applyIndex(int i) {
        setLevel(i);
    }

    private void commitChanges() {
        applyChanges();
    }

    private void resetState() {
        clearState();
    }

    private void storeValue(Object value) {
        updateValue(value);
    }

    /**
     * Static entry points that run the private wrappers, which in turn call the base class's state
     * methods.
     */
    public static void doCommitChanges(ColumnSpec column) {
        column.commitChanges();
    }

    public static void doApplyIndex(ColumnSpec column, int i) {
        column.applyIndex(i);
    }

    public static void doResetState(ColumnSpec column) {
        column.resetState();
    }

    public static void doStoreValue(ColumnSpec column, Object value) {
        column.storeValue(value);
    }

    /**
     * Returns the raw field, so it is null when unset, unlike getType, which falls back to Object.
     */
    public static Class getTypeOf(ColumnSpec column) {
        return column.type;
    }

    public static Object getValueOf(ColumnSpec column) {
        return column.value;
    }

    public static Result getStateHolderOf(ColumnSpec column) {
        return column.stateHolder();
    }

    public static void doSetValue(ColumnSpec column, Object value) {
        column.setValue(value);
    }

}
