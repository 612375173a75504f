/*
 * Key that names an entry by an owner and a non-empty name. Equality requires the exact same
 * class, an equal owner and an equal name. The hash is cached after first use, and toString lists
 * the owner's segments, each followed by a separator, then the name.
 */
package unnamed;

public class LicenseKey
{
  private ValueTarget owner;
  private String name;
  private int cachedHash;
  
  public LicenseKey(ValueTarget owner, String name)
  {
    this.cachedHash = 0;
    // A null owner or name throws NullPointerException, and an empty name throws
    // IllegalArgumentException, so the other methods can use both without null checks.
    if (owner == null) throw new NullPointerException(de.schlichtherle.license.NUl.F(""));
    if (name == null) throw new NullPointerException(HistogramFitter.unscramble(""));
    if (name.length() == 0) throw new IllegalArgumentException(de.schlichtherle.license.NUl.F(""));
    this.owner = owner;
    this.name = name;
  }
  
  @Override
  public boolean equals(Object obj)
  {
    boolean result = false;
    if (obj != null)
    {
      // Compares exact classes, so a subclass instance never equals a base-class instance with the
      // same owner and name.
      if (obj.getClass() == getClass())
      {
        if (this == obj) result = true;
        else {
          LicenseKey other = (LicenseKey)obj;
          result = (this.owner.equals(other.owner)) && (this.name.equals(other.name));
        }
      }
    }
    
    return result;
  }
  
  @Override
  public int hashCode()
  {
    // Zero marks the hash as not yet computed. A combination whose XOR is 0, such as owner hash 5
    // with name hash 5, is recomputed on every call, with the same result.
    if (this.cachedHash == 0) {
      this.cachedHash = (this.owner.hashCode() ^ this.name.hashCode());
    }
    return this.cachedHash;
  }
  
  @Override
  public String toString()
  {
    // Sizes the buffer at 40 characters per segment, plus room for the name.
    StringBuffer buffer = new StringBuffer(40 * (this.owner.getSegmentCount() + 1));
    for (int i = 0; i < this.owner.getSegmentCount(); i++) {
      buffer.append(this.owner.getSegment(i)).append(HistogramFitter.unscramble(""));
    }
    buffer.append(this.name);
    return buffer.toString();
  }
  
  /**
   * Uses the same scheme as the other decoder: each character is XORed with one of two keys, in
   * turn, from the last character back.
   */
  public static String decodeString(Object encoded)
  {
    int unusedKey = 5 << 3 ^ 0x4;
    String str = (String)encoded;
    char[] chars = new char[str.length()];
    
    int secondKey = (2 ^ 0x5) << 3 ^ (0x3 ^ 0x5);
    int firstKey = (2 ^ 0x5) << 4 ^ 1;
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
