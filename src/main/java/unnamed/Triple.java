package unnamed;

/** Simple immutable container of three values. */
public final class Triple {

  /** Convenience access to first member */
  public final double first;

  /** Convenience access to second member */
  public final double second;

  /** Convenience access to third member */
  public final double third;

  /** Set the parts.
   *
   *  @param first  member for part A
   *  @param second member for part B
   *  @param third  member for part C
   *  */
  public Triple (double first, double second, double third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  /** Text representation of the three members */
  public final String toString ()
    { return TripleStrings.decode("")+this.first+SeparatorStrings.decode("")+this.second+TripleStrings.decode("")+this.third+""; }

  /** XORs the characters from the end backwards, alternating between two keys. */
  public static String decode (Object value) {
    String text = (String) value;
    int length = text.length();
    char[] chars = new char[length];
    int alternateKey = 2 << 3 ^ (2 ^ 5);
    int key = (2 ^ 5) << 4 ^ (3 ^ 5) << 1;
    int index = length - 1;
    while (index >= 0) {
      chars[index] = (char) (text.charAt(index) ^ key);
      index--;
      if (index < 0) break;
      chars[index] = (char) (text.charAt(index) ^ alternateKey);
      index--;
    }
    return new String(chars);
  }

  /** Decoder of hidden texts; the texts are blank, so it returns them as given. */
  public static String xorString (Object text) {
    return text.toString();
  }
}
