package unnamed;

public abstract class StringComparator
  implements StringConverter
{
  public boolean sameText(String first, String second)
    throws FormatException
  {
    return convert(first).equals(convert(second));
  }
  
  public Object asText(Object value)
    throws FormatException
  {
    if ((value instanceof String)) {
      return convert((String)value);
    }
    throw new FormatException(EncodedText.decode((Object) ""));
  }
}
