/*
 * Draws a fixed BufferedImage as a Swing Painter, always at the top-left corner and unscaled.
 */
package solvazo;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.Painter;

class BufferedImagePainter implements Painter {
   final BufferedImage image;

   BufferedImagePainter(BufferedImage image) {
      this.image = image;
   }

   public void paint(Graphics2D g, Object component, int width, int height) {
      // The width and height arguments are ignored, so a larger area keeps its uncovered margin.
      g.drawImage(this.image, 0, 0, null);
   }
}
