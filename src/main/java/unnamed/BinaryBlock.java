/*
 * Keeps a segment's payload in the public final data field, filled either by reading length bytes
 * from a stream or from a caller's array. It returns the payload as text, or dumps it one byte per
 * line through printValue.
 */
package unnamed;

import com.twelvemonkeys.io.enc.DecodeException;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;

public abstract class BinaryBlock
  extends JpegSegment
{
  public BinaryBlock(int id, int length, InputStream in)
    throws LookupException, IOException
  {
    super(id, length);
    this.data = readBytes(DecodeException.F(""), length, in, IndexedValues3.decodeReversedString(""));
  }
  
  public BinaryBlock(int id, byte[] bytes) throws LookupException, IOException {
    super(id, bytes.length);
    this.data = bytes;
  }
  
  public final byte[] data;
  
  /** The block's bytes as text. */
  public String getDetail() {
    // Uses the platform default charset, so non-ASCII bytes may come out differently on different
    // systems.
    return new String(this.data);
  }
  
  public void dump(PrintWriter writer) {
    dump(writer, 0);
  }
  
  // prints at most 50 bytes starting at the given offset
  public void dump(PrintWriter writer, int offset) {
    for (int i = 0; i < 50; i++) {
      if (i + offset >= this.data.length) break;
      // Each label is a tab and the absolute index, so a dump from offset 100 prints labels 100 to
      // 149. An offset at or past the end prints nothing.
      printValue(writer, "\t" + (i + offset), this.data[(i + offset)]);
    }
  }
}
