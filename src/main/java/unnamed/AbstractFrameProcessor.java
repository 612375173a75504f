/*
 * Base for frame handlers whose subclasses implement decode to fill a BufferedImage from a stream;
 * it holds a FrameContext and forwards close to it.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

public abstract class AbstractFrameProcessor
  implements FrameHandler
{
  public final FrameContext delegate;
  
  public abstract void decode(InputStream input, BufferedImage image, FrameHeader header, Decoder decoder)
    throws LookupException, IOException;
  
  public AbstractFrameProcessor(FrameContext delegate)
  {
    this.delegate = delegate;
  }
  
  public void close()
  {
    this.delegate.close();
  }
}
