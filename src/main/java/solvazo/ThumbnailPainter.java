/*
 * Paints a thin rounded bar across the vertical middle of the area; if scaleInt returns its input,
 * w 100 and h 20 give a bar at x 3, y 9, 94 wide and 3 tall.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class ThumbnailPainter implements Painter {
	@Override
	public void paint(Graphics2D g, Object arg1, int w, int h) {
		g.setColor(new Color(60, 60, 60));
		g.fillRoundRect(UiScale.getInstance().scaleInt(3), (h / 2) - (UiScale.getInstance().scaleInt(1)),
			w - (UiScale.getInstance().scaleInt(6)), UiScale.getInstance().scaleInt(3),
			(UiScale.getInstance().scaleInt(3)), (UiScale.getInstance().scaleInt(3)));
	}
}
