package unnamed;

import java.util.List;

import javax.swing.JList;

/**
 * Binding of a list to the elements of a JList.
 */
public final class DataSource<E, SS, TS> extends StateMachineNode<SS, List<E>, TS, List> {
    private final PropertyAccessor<TS, ? extends JList> listAccessor;

    public DataSource(BindingMode bindingMode, SS source, PropertyAccessor<SS, List<E>> sourceAccessor, TS target,
            PropertyAccessor<TS, ? extends JList> listAccessor, String name) {
        super(bindingMode == BindingMode.READ_WRITE ? BindingMode.READ : bindingMode, source, sourceAccessor, target,
                new ListProperty<>(), name);
        if (listAccessor == null) {
            throw new IllegalArgumentException();
        }
        this.listAccessor = listAccessor;
    }
}
