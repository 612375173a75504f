package unnamed;

import java.util.List;

import javax.swing.JTable;

/**
 * Binding of a list to the rows of a JTable.
 */
public final class TableSpec<E, SS, TS> extends StateMachineNode<SS, List<E>, TS, List> {
    private final PropertyAccessor<TS, ? extends JTable> tableAccessor;

    public TableSpec(BindingMode bindingMode, SS source, PropertyAccessor<SS, List<E>> sourceAccessor, TS target,
            PropertyAccessor<TS, ? extends JTable> tableAccessor, String name) {
        // READ_WRITE is lowered to READ; every other mode is passed on as is.
        super(bindingMode == BindingMode.READ_WRITE ? BindingMode.READ : bindingMode, source, sourceAccessor, target,
                new ListProperty<>(), name);
        // The check runs after the super call, since super must come first.
        if (tableAccessor == null) {
            throw new IllegalArgumentException();
        }
        this.tableAccessor = tableAccessor;
    }

    /** A column's name may change only while the table binding is not bound. */
    static void beforeLabelChange(TableSpec table) {
        if (table.isAttached()) {
            throw new IllegalStateException();
        }
    }

    /** A column's type may change only while the table binding is not bound. */
    static void beforeTypeChange(TableSpec table) {
        // Type changes follow the label rule, so changing one rule changes both.
        beforeLabelChange(table);
    }
}
