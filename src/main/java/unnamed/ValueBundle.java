package unnamed;

import java.util.List;

/**
 * Immutable holder of a type, a value and a list of items.
 *
 */
public final class ValueBundle {

    private final Object value;

    private final List<PropertyRef> items;

    private final ResultCode type;

    /**
     * Creates a new value bundle.
     * 
     * @param type The value bundle type.
     * @param value The value.
     * @param items The list of items.
     * 
     * @throws NullPointerException If the type or items is <tt>null</tt>.
     */
    public ValueBundle ( ResultCode type, Object value, List<PropertyRef> items )
    {
        this.type = type;
        this.value = value;
        this.items = items;

        if( type == null || items == null )
        {
            throw new NullPointerException(ErrorStrings.decode(""));
        }
    }

    /**
     * Returns the type.
     *
     * @return The type.
     */
    public ResultCode getType ()
    {
        return type;
    }

    /**
     * Returns the list of items.
     * 
     * @return The list of items.
     */
    public List<PropertyRef> getItems ()
    {
        return items;
    }

    /**
     * Returns the value.
     * 
     * @return The value.
     */
    public Object getValue ()
    {
        return value;
    }
}
