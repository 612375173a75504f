/*
 * Painter drawing a 2-pixel grey rounded outline, inset by 1 and shrunk by 3 so the wide stroke
 * stays within width by height.
 */
package solvazo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class RoundedBorderPainter implements Painter {
	
	@Override
	public void paint(final Graphics2D g, final Object object, final int width, final int height) {
		g.setStroke(new BasicStroke(2.0f));
		g.setColor(new Color(120, 120, 120));
		g.drawRoundRect(1, 1, width - 3, height - 3, 5, 5);

	}
}
