/*
 * Paints a dark gray rounded box inset by one pixel with a 2-pixel gray border; for a width of 20,
 * the box spans x 1 to 18.
 */
package solvazo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class RoundRectPainter implements Painter {
	@Override
	public void paint(Graphics2D g, Object arg1, int w, int h) {
		g.setColor(Color.DARK_GRAY);
		g.fillRoundRect(1, 1, w - 3, h - 3, 5, 5);

		g.setColor(new Color(120, 120, 120));
		g.setStroke(new BasicStroke(2.0F));
		g.drawRoundRect(1, 1, w - 3, h - 3, 5, 5);
	}
}
