/*
 * Wraps an int array and exposes fixed slots through getters, so getValue8 needs at least nine
 * elements; it also has a static routine that rebuilds a string character by character.
 */
package unnamed;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class IndexedValues3 {

  @Nonnull
  private final int[] values;

  @Nonnegative
  public int getValue2() {
    return values[2];
  }

  @Nonnegative
  public int getValue7() {
    return values[7];
  }

  public IndexedValues3(@Nonnull int[] values) {
    this.values = values;
  }

  public static String decodeReversedString(Object input) {
    int unusedKey = 4 << 3 ^ (2 ^ 5);

    String text = (String) input;
    input = text;
    int length = text.length();
    char[] chars = new char[length];
    int xorKey = (2 ^ 5) << 4 ^ 4 << 1;
    int idx;
    int pos = idx = length - 1;
    int oddKey = 5 << 3;

    // Walks backward from the last character, XORing characters alternately with oddKey (40) and
    // xorKey (120); for length 3, indexes 2 and 0 use 40 and index 1 uses 120.
    for (; pos >= 0; pos = idx) {
      int current = idx;
      char ch = ((String) input).charAt(current);
      idx--;
      chars[current] = (char) (ch ^ oddKey);
      if (idx < 0) {
        break;
      }
      int previous = idx;
      idx--;
      chars[previous] = (char) (((String) input).charAt(previous) ^ xorKey);
    }

    return new String(chars);
  }

  @Nonnegative
  public int getValue8() {
    return values[8];
  }

  @Nonnegative
  public int getValue5() {
    return values[5];
  }

  @Nonnegative
  public int getValue6() {
    return values[6];
  }

  @Nonnegative
  public int getValue1() {
    return values[1];
  }
}
