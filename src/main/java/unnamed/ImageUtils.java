/*
 * Reads an image file's pixel size through ImageIO without decoding the pixels, and turns any
 * Swing Icon into an AWT Image.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ImageUtils {

	/**
	 * Returns null when the stream cannot be opened, no reader recognises the data, or reading
	 * fails; only image 0 is measured.
	 */
	public static Dimension readImageSize(File file) {

		ImageInputStream in = null;
		try {
			in = ImageIO.createImageInputStream(file);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		Iterator readers = ImageIO.getImageReaders(in);
		ImageReader reader = null;
		if (readers.hasNext()) {
			reader = (ImageReader) readers.next();
			// Seek-forward-only input with metadata ignored is enough, since only the first
			// image's size is read.
			reader.setInput(in, true, true);
		} else {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}
		try {
			int width = reader.getWidth(0);
			int height = reader.getHeight(0);
			in.close();
			return new Dimension(width,height);
		} catch (IOException ex) {
			ex.printStackTrace();
			return null;
		} finally {
			// Runs on every path after a reader was found, failures included.
			reader.dispose();
		}
	}

	/**
	 * An ImageIcon is returned as its own Image; other icons are painted onto a screen-compatible
	 * image, which needs a non-headless environment.
	 */
	public static Image toImage(Icon ic) {
		if (ic instanceof javax.swing.ImageIcon) {
			return ((ImageIcon) ic).getImage();
		} else {
			int w = ic.getIconWidth();
			int h = ic.getIconHeight();
			GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
			GraphicsDevice gd = ge.getDefaultScreenDevice();
			GraphicsConfiguration gc = gd.getDefaultConfiguration();
			BufferedImage image = gc.createCompatibleImage(w, h);
			Graphics2D g = image.createGraphics();
			ic.paintIcon(null, g, 0, 0);
			g.dispose();
			return image;
		}
	}
}
