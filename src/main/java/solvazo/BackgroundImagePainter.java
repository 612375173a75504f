/*
 * Swing painter that draws its stored image once at the top-left corner, ignoring the object,
 * width and height it is given.
 */
package solvazo;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.Painter;

class BackgroundImagePainter implements Painter{

	final BufferedImage image;

	@Override
	public void paint(Graphics2D g, Object object, int width, int height) {
		g.drawImage(image, 0, 0, null);
	}

	BackgroundImagePainter(BufferedImage palceHolder) {
		this.image = palceHolder;
	}

}
