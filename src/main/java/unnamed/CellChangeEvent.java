package unnamed;

import java.util.EventObject;

/**
 * Change of a property's value and/or writability for one source object.
 */
public class CellChangeEvent extends EventObject {

    /** Value of a property that cannot be read. */
    public static final Object UNSET = new Object();

    private final Object sourceObject;
    private final boolean valueChanged;
    private final Object oldValue;
    private final Object newValue;
    private final boolean writableChanged;
    private final boolean writable;

    public CellChangeEvent(PropertyAccessor accessor, Object sourceObject, boolean valueChanged, Object oldValue,
            Object newValue, boolean writableChanged, boolean writable) {
        super(accessor);
        this.sourceObject = sourceObject;
        this.valueChanged = valueChanged;
        this.oldValue = oldValue;
        this.newValue = newValue;
        this.writableChanged = writableChanged;
        this.writable = writable;
    }

    public final Object getSourceObject() {
        return sourceObject;
    }

    public final boolean isValueChanged() {
        return valueChanged;
    }

    public final Object getOldValue() {
        return oldValue;
    }

    public final Object getNewValue() {
        return newValue;
    }

    public final boolean isWritableChanged() {
        return writableChanged;
    }

    public final boolean isWritable() {
        return writable;
    }
}
