package unnamed;

/**
 * One row's element of a {@link LazyItemList2}: reports changes of the column's source property for it.
 */
public final class LazyItem implements Constraint {
    private final LazyItemList2 list;
    private final Object element;

    public LazyItem(LazyItemList2 list, Object element) {
        this.list = list;
        this.element = element;
        // Registers at construction, so each instance must be disposed to drop its registration.
        LazyItemList2.getFactory(list).getSourceAccessor().addConstraint(element, this);
    }

    public void dispose() {
        LazyItemList2.getFactory(list).getSourceAccessor().removeConstraint(element, this);
    }

    public void handleEvent(CellChangeEvent event) {
        if (event.isValueChanged()) {
            // Any value change removes this item from the list; other events are ignored.
            list.removeItem(this);
        }
    }
}
