package unnamed;

import java.util.EventObject;

/**
 * Change of a property's value and/or writability for one source object.
 * <p>
 * Some things it gives under more than one name: the property as {@link #getSource}, {@link #getCell} or
 * {@link #getRow}; the source object as {@link #getSourceObject} or {@link #getColumn}; whether the value
 * changed as {@link #isValueChanged}, {@link #isValueChange}, {@link #isValid} or {@link #isAllowed}. The value
 * of a property that cannot be read is {@link #UNSET}, also named {@link #NULL_VALUE}.
 */
public class CellChangeEvent extends EventObject {

    /** Value of a property that cannot be read. */
    public static final Object UNSET = new Object();
    /**
     * The same instance as UNSET, so an identity test against either name matches.
     */
    public static final Object NULL_VALUE = UNSET;

    private final Object sourceObject;
    private final boolean valueChanged;
    private final Object oldValue;
    private final Object newValue;
    private final boolean writableChanged;
    private final boolean writable;

    public CellChangeEvent(PropertyAccessor accessor, Object sourceObject, boolean valueChanged, Object oldValue,
            Object newValue, boolean writableChanged, boolean writable) {
        // The accessor becomes the event source, so getSource, getCell and getRow all give it;
        // EventObject refuses a null source.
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

    public final boolean isValueChange() {
        return valueChanged;
    }

    public final boolean isValid() {
        // Whether the value changed, like isValueChanged; it tests nothing else.
        return valueChanged;
    }

    public final boolean isAllowed() {
        // Also whether the value changed.
        return valueChanged;
    }

    public final Object getCell() {
        return getSource();
    }

    public final Object getRow() {
        return getSource();
    }

    public final Object getColumn() {
        // Gives the source object, not a column.
        return sourceObject;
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
