/*
 * Painter that draws one fixed image at the top-left corner at its own size; the requested width
 * and height are ignored, so the image is neither scaled nor tiled.
 */
package solvazo;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.Painter;

class ImagePainter implements Painter {
    final BufferedImage image;

    @Override
    public void paint(Graphics2D g, Object object, int width, int height) {

        g.drawImage(image, 0, 0, null);
    }

    ImagePainter(BufferedImage bufferedimage) {
        this.image = bufferedimage;
    }
}
