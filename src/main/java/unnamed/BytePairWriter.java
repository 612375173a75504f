/*
 * Writes two byte arrays, a header and then a body, to an output stream. The constructor keeps the
 * given array references.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class BytePairWriter
  extends StreamWritable
{
  public final byte[] header;
  public final byte[] body;

  public BytePairWriter(byte[] header, byte[] body)
  {
    this.header = header;
    this.body = body;
  }

  public void writeTo(OutputStream out) throws IOException {
    out.write(this.header);
    out.write(this.body);
  }
}
