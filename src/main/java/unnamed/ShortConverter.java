package unnamed;

/**
 * Converts between a Short and its text.
 */
public final class ShortConverter extends TypeConverter {
    @Override
    public Object parse(Object value) {
        // Takes only a String; text outside -32768 to 32767 throws NumberFormatException.
        return Short.valueOf((String) value);
    }

    @Override
    public Object format(Object value) {
        return ((Short) value).toString();
    }
}
