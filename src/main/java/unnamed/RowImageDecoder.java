package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * Base class for an image reader which processes the data row by row,
 * from the bottom row to the top.
 */
public abstract class RowImageDecoder extends IndexedImageReader {

  public abstract int readPixel() throws LookupException, IOException;

  public abstract void finishRow() throws LookupException, IOException;

  public void readInto(BufferedImage image)  throws LookupException, IOException {
    for (int h = owner.height - 1; h >= 0; h--) {
      for (int w = 0; w < owner.width; w++) {
        int pixel = readPixel();
        image.setRGB(w, h, pixel);
      }
      finishRow();
    }
  }

  public RowImageDecoder(ConfigBlock cfg, byte[] buf, byte[] additionalSrc) {
    super(cfg, buf, additionalSrc);
  }
}
