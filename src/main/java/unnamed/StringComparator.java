/*
 * Compares and converts strings by the text that normalize yields; asText accepts only String
 * values, so null or any other type throws FormatException.
 */
package unnamed;

public abstract class StringComparator
  implements TextConverter
{
  public boolean sameText(String first, String second)
    throws FormatException
  {
    return normalize(first).equals(normalize(second));
  }
  
  public Object asText(Object value)
    throws FormatException
  {
    if ((value instanceof String)) {
      return normalize((String)value);
    }
    throw new FormatException(EncodedText.decode((Object) ""));
  }
}
