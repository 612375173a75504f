package unnamed;

/**
 * Converts a value to the type an expression expects, by the rules of {@link TypeCoercion}.
 */
public final class Converters {

    private Converters() {
    }

    public static Object convert(Object value, Class type) throws DecodeException {
        // All the rules live in TypeCoercion; this only gives them a shorter name.
        return TypeCoercion.coerce(value, type);
    }
}
