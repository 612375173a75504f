package unnamed;

/**
 * Converts the value of an expression to the type it was made for, by the rules of
 * {@link TypeCoercion}.
 */
public final class ValueConverter {

    private ValueConverter() {
    }

    public static Object convert(Object value, Class type) throws DecodeException {
        return TypeCoercion.coerce(value, type);
    }
}
