/*
 * Fills a right triangle in the accent colour at the bottom-left corner; with UI scale 1 and
 * height 20 its corners are (1,19), (8,19) and (1,12).
 */
package solvazo;

import java.awt.Graphics2D;

import javax.swing.Painter;

class ColoredTrianglePainter implements Painter {
   @Override
   public void paint(final Graphics2D aGraphics2D, final Object aObject, final int aWidth, final int aHeight) {
      aGraphics2D.setColor(SolvaZoMain.accentColor);
      final int[] xPoints = new int[] { 1, UiScale.getInstance().scaleInt(8), 1 };
      final int[] yPoints = new int[] { aHeight - 1, aHeight - 1, aHeight - UiScale.getInstance().scaleInt(8) };
      aGraphics2D.fillPolygon(xPoints, yPoints, 3);
   }
}
