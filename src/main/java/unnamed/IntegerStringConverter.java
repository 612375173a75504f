/*
 * Converts between decimal strings and Integer objects.
 */
package unnamed;

public final class IntegerStringConverter extends TypeConverter
{
    @Override
    public Object parse(Object obj)
    {
        // Input that is not a decimal int throws NumberFormatException.
        return Integer.parseInt((String) obj);
    }

    @Override
    public Object format(Object obj)
    {
        return Integer.toString(((Integer) obj).intValue());
    }
}
