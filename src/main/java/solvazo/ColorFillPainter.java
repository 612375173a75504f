/*
 * Painter that fills the whole area it is given with one fixed colour, whatever object is passed
 * in.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class ColorFillPainter implements Painter {

    @Override
    public void paint(Graphics2D g, Object object, int width, int height) {
        g.setColor(new Color(100, 60, 60));
        g.fillRect(0, 0, width, height);
    }
}
