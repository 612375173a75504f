/*
 * Treats every stream as a single image: size comes from image 0 of the reader, reading delegates
 * to page 0, and the image count is fixed at 1.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.annotation.Nonnull;

public final class ImageStreamReader extends Directory2 {

   @Override
   @Nonnull
   public StreamFormat getSupportedFormat() {
      return StreamFormat.DEFAULT;
   }

   @Override
   @Nonnull
   public Dimension getImageSize(@Nonnull AbstractImageReaderBase imageInput) throws IOException {
      return new Dimension(imageInput.getWidth(0), imageInput.getHeight(0));
   }

   @Override
   @Nonnull
   public BufferedImage readImage(@Nonnull AbstractImageReaderBase abstractImageReader) throws IOException {
      // The reader must be a BaseImageReader; any other AbstractImageReaderBase makes this cast
      // throw ClassCastException.
      return ((BaseImageReader)abstractImageReader).readPage(0);
   }

   @Override
   public int getNumImages(@Nonnull AbstractImageReaderBase abstractImageReader) {
      return 1;
   }

   @Override
   public boolean isFullyReadable() {
      return true;
   }

   @Override
   @Nonnull
   public String toString() {
      return NameDecoder.decode("");
   }
}
