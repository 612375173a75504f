package unnamed;

/**
 * Converts between a Long and its text.
 */
public final class LongConverter extends TypeConverter {
    @Override
    public Object parse(Object value) {
        // A non-String throws ClassCastException. Null or non-numeric text throws
        // NumberFormatException.
        return Long.valueOf((String) value);
    }

    @Override
    public Object format(Object value) {
        return ((Long) value).toString();
    }
}
