/*
 * Converts between values and raw bytes: a Byte or a byte array is written as bytes, and on
 * reading a single byte comes back as a Byte while any other count comes back as a copied array.
 */
package unnamed;

import com.twelvemonkeys.image.BufferedImageFactory;

public class ByteArrayConverter extends Layout {
  public ByteArrayConverter() {
    super(-1, 1, "Unknown");
  }
  public byte[] writeValue(Object src, int n) throws BuildException2 {
    if (src instanceof Byte) {
      return new byte[] {
        (Byte) src
      };
    } else if (src instanceof byte[]) {
      // The caller's array is returned as is, not copied.
      return (byte[]) src;
    } else {
      throw new BuildException2(new StringBuffer().append(TextDecodeException.unscramble("")).append(src).append(BufferedImageFactory.F("")).append(DebugLog.describe(src)).append(TextDecodeException.unscramble("")).toString());
    }
  }

  public Object readValue(Handle src) {
    if (src.count == 1) {
      return new Byte(src.bytes[0]);
    }
    return copyBytes(src);
  }
}
