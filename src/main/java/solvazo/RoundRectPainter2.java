/*
 * Paints a thin dark gray rounded bar across the component and ignores the object it is given.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class RoundRectPainter2 implements Painter {
	  
	@Override
	public void paint(Graphics2D g, Object object, int width, int height) {
	      
		g.setColor(new Color(50, 50, 50));
		// If scaleInt(n) returns n, a width of 100 and a height of 20 give a 94x3 bar at x 3, y 9,
		// with 3-pixel arcs and an inset of 3 on each side.
		g.fillRoundRect(UiScale.getInstance().scaleInt(3), height/2 - UiScale.getInstance().scaleInt(1), width - UiScale.getInstance().scaleInt(6), UiScale.getInstance().scaleInt(3), UiScale.getInstance().scaleInt(3), UiScale.getInstance().scaleInt(3));
	}
	}
