/*
 * Fills a dark grey rounded rectangle with the same inset and 5-pixel arcs as
 * RoundedBorderPainter's outline.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class RoundedFillPainter implements Painter {
	@Override
	public void paint(final Graphics2D g, final Object object, final int width, final int height) {
		g.setColor(Color.DARK_GRAY);
		g.fillRoundRect(1, 1, width - 3, height - 3, 5, 5);
	}
}
