/*
 * Unchecked exception type that also provides a static XOR routine for strings. xorDecode walks
 * from the last character to the first and XORs the characters alternately with xor2 and xor; for
 * a length of 3, indices 2 and 0 use xor2 and index 1 uses xor. Because XOR reverses itself,
 * running the result through again restores the input.
 */
package unnamed;

public class XorStringDecoder extends IllegalStateException
{
  public XorStringDecoder(String errorString) {
    super(errorString);
  }


  public static String xorDecode(final Object object)
  {
    final int n1 = (2 << 3) ^ 2;
    String unscrambledName = (String) object;
    final int length = unscrambledName.length();
    final char[] resultArray = new char[length];
    int xor = 1 ^ (3 << 2) ^ (5 << 4);
    int i = length - 1;
    int xor2 = ((2 ^ 5) << 3) ^ (3 ^ 5);
    // characters are decoded from the end, alternating the two keys
    for (;;) {
      if (i >= 0) {
        int n = i;
        --i;
        resultArray[n] = (char) (unscrambledName.charAt(n) ^ xor2);
      } else {
        break;
      }

      if (i >= 0) {
        int n = i;
        --i;
        resultArray[n] = (char) (unscrambledName.charAt(n) ^ xor);
      } else {
        break;
      }
    }
    unscrambledName = new String(resultArray);
    return unscrambledName;
  }

    public static String reverseXorString(Object text) {
        return text.toString();
    }
}
