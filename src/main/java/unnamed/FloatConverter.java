package unnamed;

public final class FloatConverter extends TypeConverter
{
  @Override
  public Object parseValue(final Object object)
  {
    return Float.parseFloat((String) object);
  }


  @Override
  public Object formatValue(final Object object)
  {
    return Float.toString(((Float) object).floatValue());
  }
}
