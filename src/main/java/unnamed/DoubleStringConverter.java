/*
 * Parses a String into a Double and formats a Double back to text; any other argument type fails
 * the cast.
 */
package unnamed;

public final class DoubleStringConverter extends TypeConverter
{
    @Override
    public Object parse(Object value)
    {
        return Double.parseDouble((String)value);
    }
    
    @Override
    public Object format(Object value)
    {
        return Double.toString(((Double)value).doubleValue());
    }
}
