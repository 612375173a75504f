package unnamed;

/**
 * Base for buffers holding a fixed number of bytes.
 */
public abstract class ByteBufferBase
{
  public static final byte CODE_TWO = 2;
  public static final byte CODE_ONE = 1;
  public static final byte CODE_ZERO = 0;
  public byte[] buffer;
  public static final byte CODE_THREE = 3;

  public abstract int size();

  // Works from the last character backwards, alternating between two xor keys
  public static String reverseScramble(Object paramObject)
  {
    String text = (String)paramObject;
    char[] chars = new char[text.length()];
    int i = 46;
    int j = 61;

    for (int k = text.length() - 1; k >= 0; k--)
    {
      chars[k] = (char)(text.charAt(k) ^ j);
      k--;
      if (k < 0) {
        break;
      }
      chars[k] = (char)(text.charAt(k) ^ i);
    }
    return new String(chars);
  }

  /** Decoder of hidden texts. The texts are blank, so it returns them as given. */
  public static String decode(Object text)
  {
    return text.toString();
  }

  public byte byteAt(int index)
  {
    return buffer[index];
  }

  public ByteBufferBase(int size)
  {
    buffer = new byte[size];
  }
}
