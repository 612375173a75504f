package unnamed;

/**
 * Converts between a Byte and its text.
 */
public final class ByteConverter extends TypeConverter {
    @Override
    public Object parse(Object value) {
        // Only -128 to 127 are accepted. Other texts throw NumberFormatException, and non-strings
        // throw ClassCastException.
        return Byte.valueOf((String) value);
    }

    @Override
    public Object format(Object value) {
        return ((Byte) value).toString();
    }
}
