/*
 * Packages an image, a tile size and a chain of image ops as a Callable, so the call to
 * ImageFilterPipeline.apply runs later, on whatever thread invokes call, using the values fixed at
 * construction.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

public final class FilterTask4
  implements Callable<BufferedImage>
{
  public final BufferedImage image;
  public final int tileWidth;
  public final int tileHeight;
  public final BufferedImageOp[] ops;
  
  public FilterTask4(BufferedImage image, int tileWidth, int tileHeight, BufferedImageOp[] ops)
  {
    this.image = image;
    this.tileWidth = tileWidth;
    this.tileHeight = tileHeight;
    this.ops = ops;
  }
  
  @Override
  public BufferedImage call()
    throws Exception
  {
    return ImageFilterPipeline.apply(this.image, this.tileWidth, this.tileHeight, this.ops);
  }
}
