package unnamed;

import java.util.Arrays;

/**
 * Hands out, of the objects it was given, the one of a type asked for.
 */
public class TypeAdapter {

    private final Object[] values;

    TypeAdapter(Object[] values) {
        this.values = values;
    }

    public static TypeAdapter of(Object... values) {
        return new TypeAdapter(values.clone());
    }

    /**
     * @return the first object of the given type
     * @throws AdaptException if there is none
     */
    public <T> T get(Class<T> type) throws AdaptException {
        T value = lookup(type, null);
        if (value == null) {
            throw new AdaptException(type.getName());
        }
        return value;
    }

    /**
     * Looks up the object of the given type; the key names the kind of object the caller looks for, and
     * the adapter holds one object per type.
     *
     * @return the first object of the given type, or null
     */
    public <T> T lookup(Class<T> type, Object key) {
        for (Object value : values) {
            if (type.isInstance(value)) {
                return type.cast(value);
            }
        }
        return null;
    }

    /**
     * @return the objects it holds, as text
     */
    public String describe() {
        return Arrays.toString(values);
    }
}
