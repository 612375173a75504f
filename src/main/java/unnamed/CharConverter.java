package unnamed;

/**
 * Converts between a Character and its text, the first character of the text.
 */
public final class CharConverter extends TypeConverter {
    @Override
    public Object parse(Object value) {
        // An empty text throws StringIndexOutOfBoundsException; characters after the first are
        // dropped.
        return Character.valueOf(((String) value).charAt(0));
    }

    @Override
    public Object format(Object value) {
        return ((Character) value).toString();
    }
}
