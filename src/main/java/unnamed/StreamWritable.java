/*
 * Base for objects that write themselves to an OutputStream; toString wraps the class name in
 * decoded text.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class StreamWritable {
  
  public abstract void writeTo(OutputStream stream) throws IOException;

  public String toString() {
    return LiteralsB.decode("")
      + getClass().getName() + BundleKeys.decode("");
  }
  
}
