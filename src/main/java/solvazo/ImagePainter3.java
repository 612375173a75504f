/*
 * Draws the stored image unscaled at the top-left corner, ignoring the requested width and height,
 * so a smaller image leaves the rest unpainted.
 */
package solvazo;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.Painter;

class ImagePainter3 implements Painter {
   final BufferedImage image;

   @Override
   public void paint(final Graphics2D aGraphics2D, final Object aObject, final int aWidth, final int aHeight) {
      aGraphics2D.drawImage(image, 0, 0, null);
   }

   ImagePainter3(final BufferedImage anAccentImage3) {
      image = anAccentImage3;
   }
}
