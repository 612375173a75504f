/*
 * Converts between String and Float: parse expects a String and format a Float, and any other type
 * throws ClassCastException.
 */
package unnamed;

public final class FloatConverter extends TypeConverter
{
  @Override
  public Object parse(final Object object)
  {
    return Float.parseFloat((String) object);
  }


  @Override
  public Object format(final Object object)
  {
    return Float.toString(((Float) object).floatValue());
  }
}
