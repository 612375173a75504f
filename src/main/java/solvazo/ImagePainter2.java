/*
 * Painter that draws a fixed image at the top-left corner at its own size, ignoring the given
 * width, height and object.
 */
package solvazo;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.Painter;

class ImagePainter2 implements Painter {
	
	final BufferedImage image;

	@Override
	public void paint(final Graphics2D g, final Object object, final int width, final int height) {
		g.drawImage(image, 0, 0, null);
	}

	ImagePainter2(final BufferedImage image) {
		this.image = image;
	}
}
