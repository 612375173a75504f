/*
 * Wraps an input stream and counts the bytes it hands out through read() and skip(). Other calls
 * pass straight to the wrapped stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream
  extends InputStream
{
  private final InputStream wrapped;
  private long bytesConsumed = 0L;

  public CountingInputStream(InputStream wrapped) {
    this.wrapped = wrapped;
  }

  /**
   * End of stream (-1) is not counted. InputStream's inherited bulk reads call this method, so
   * they are counted too.
   */
  public int read() throws IOException {
    int value = this.wrapped.read();
    if (value >= 0) this.bytesConsumed += 1L;
    return value;
  }

  /**
   * Adds the count the wrapped stream reports, which may be less than n.
   */
  public long skip(long n) throws IOException {
    long skipped = this.wrapped.skip(n);
    this.bytesConsumed += skipped;
    return skipped;
  }

  public void close() throws IOException {
    this.wrapped.close();
  }

  public long getBytesConsumed() {
    return this.bytesConsumed;
  }

  public int available() throws IOException {
    return this.wrapped.available();
  }

  /**
   * Walks the string from its last char to its first, XORing chars alternately with key1 (111) and
   * key2 (7). For length 3, index 2 uses key1, index 1 uses key2 and index 0 uses key1. Running it
   * twice restores the input.
   */
  public static String unscramble(Object obj)
  {
    char[] chars = ((String)obj).toCharArray();
    obj = new String(chars);
    int key1 = (3 ^ 5) << 4 ^ (3 << 2 ^ 3);
    int key2 = 2 ^ 5;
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
}
