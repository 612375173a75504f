/*
 * Reads uncompressed samples from a stream into a three-level array and passes it, with the image
 * and params, to the delegate for writing. Samples of frameInfo.bitDepth bits are read one after
 * another, every row of one component before the next component. Each sample is narrowed to a
 * signed byte before it is stored, so 200 is stored as -56.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

public class RawPixelReader extends AbstractFrameProcessor {
   public RawPixelReader(PixelConverter source) {
      super(source);
   }

   public void readImage(InputStream input, BufferedImage image, ImageParams param, ReadListener listener) throws LookupException, IOException {
      FrameInfo frameInfo = param.frameInfo;
      int w = frameInfo.width;
      int h = frameInfo.height;
      listener.setActive(false);
      int nComp = this.delegate.getComponentCount();
      int bitDepth = frameInfo.bitDepth;
      ByteOrderStream stream = new ByteOrderStream(input, 77);
      BitReader pl = new BitReader(stream, 8);
      // Indexed as [component][row][column]; three components of 4 by 2 pixels take 24 reads.
      int[][][] pixelValues = new int[nComp][h][w];

      for (int z = 0; z < nComp; ++z) {
         for (int j = 0; j < h; ++j) {
            for (int i = 0; i < w; ++i) {
               int bitValue = pl.readBits(bitDepth);
               pixelValues[z][j][i] = (byte)bitValue;
            }
         }
      }

      this.delegate.writePixels(pixelValues, image, param);
   }
}
