package unnamed;

/**
 * A converter between booleans and their String representation
 */

public final class BooleanConverter extends TypeConverter {
    @Override
    public Object parse(Object src) {
        return new Boolean((String) src);
    }

    @Override
    public Object format(Object src) {
        return ((Boolean)src).toString();
    }

}
