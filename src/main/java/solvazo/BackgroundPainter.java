/*
 * Fills the area inside a one-pixel inset with dark grey, then outlines the same rectangle with a
 * 2-pixel medium-grey stroke.
 */
package solvazo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class BackgroundPainter implements Painter {
	public void paint(Graphics2D g, Object object, int width, int height) {
		g.setColor(Color.DARK_GRAY);
		g.fillRect(1, 1, width - 3, height - 3);
		g.setStroke(new BasicStroke(2.0F));
		g.setColor(new Color(120,120,120));
		g.drawRect(1, 1, width - 3, height - 3);

	}
}
