/*
 * Public mutable record of a start index, an end index, a count and a payload byte array.
 */
package unnamed;

public class DataBlock
{
  public int startIndex;
  public int endIndex;
  public int count;
  public byte[] payload;

  /**
   * Prints the payload's length, or a fixed placeholder when the payload is null.
   */
  public String toString()
  {
    return BundleKeys.xorDecode("") + this.startIndex + TextCodec.decode("") + this.endIndex + BundleKeys.xorDecode("") + this.count + TextCodec.decode("") + (this.payload != null ? "" + this.payload.length : BundleKeys.xorDecode(""));
  }

  /**
   * Same alternating-XOR walk from the end as the other unscramble methods, here with key1 = 37
   * and key2 = 78.
   */
  public static String unscramble(Object obj)
  {
    char[] chars = ((String)obj).toCharArray();
    obj = new String(chars);
    int key1 = 4 << 3 ^ 5;
    int key2 = 4 << 4 ^ (2 ^ 5) << 1;
    int i = ((String)obj).length() - 1;
    char[] ctmp = chars;
    while (i >= 0)
    {
      ctmp[i] = ((char)(((String)obj).charAt(i--) ^ key1));
      if (i < 0) break;
      ctmp[i] = ((char)(((String)obj).charAt(i--) ^ key2));
    }
    return new String(ctmp);
  }

  public DataBlock()
  {
  }

  public DataBlock(int startIndex, int endIndex, int count, byte[] payload)
  {
    this.startIndex = startIndex;
    this.endIndex = endIndex;
    this.count = count;
    this.payload = payload;
  }
}
