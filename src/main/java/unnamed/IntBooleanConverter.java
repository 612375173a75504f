/*
 * Maps Integer 0 to false and any other int, negatives included, to true; format maps back to 1 or
 * 0.
 */
package unnamed;

public final class IntBooleanConverter extends TypeConverter {
    @Override
    public Object parse(Object value) {
        return ((Integer) value).intValue() == 0 ? Boolean.FALSE : Boolean.TRUE;
    }

    @Override
    public Object format(Object value) {
        // The result is autoboxed to an Integer.
        return (Boolean) value ? 1 : 0;
    }
}
