/*
 * Checked exception that carries an integer error code along with its message and optional cause.
 * It also provides a static character-XOR string decoder.
 */
package unnamed;

public class ErrorCodeException
  extends Exception
{
  private int errorCode;
  
  public int getErrorCode()
  {
    return this.errorCode;
  }
  
  public ErrorCodeException(String message, int errorCode, Throwable cause)
  {
    super(message, cause);
    this.errorCode = errorCode;
  }
  
  public ErrorCodeException(String message, int errorCode)
  {
    super(message);
    this.errorCode = errorCode;
  }
  
  /**
   * XORs each character with one of two keys, in turn, starting from the last character and moving
   * back. The last character uses firstKey, the one before it secondKey, and so on. An empty input
   * returns an empty string, and a non-String argument fails the cast.
   */
  public static String decodeString(Object encoded)
  {
    int unusedKey = 4 << 4 ^ 4 << 1;
    String str = (String)encoded;
    char[] chars = new char[str.length()];
    
    int secondKey = 4 << 4 ^ 0x3;
    int firstKey = 5 << 4 ^ 5 << 1;
    int index = chars.length - 1;
    // walks backwards, alternating between the two keys
    while (index >= 0)
    {
      chars[index] = ((char)(str.charAt(index) ^ firstKey));
      index--;
      if (index < 0) {
        break;
      }
      chars[index] = ((char)(str.charAt(index) ^ secondKey));
      index--;
    }
    
    return new String(chars);
  }
}
