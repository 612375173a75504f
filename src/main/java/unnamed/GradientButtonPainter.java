/*
 * Swing painter that fills a rounded-off button area with a vertical gradient from a given colour
 * to a slightly darker one, then outlines it. It draws a translucent dark border and a fainter
 * ring one pixel outside it.
 */
package unnamed;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Painter;

public class GradientButtonPainter implements Painter {

    private GradientPaint gradient;

    private Color topColor;

    private Color bottomColor;

    public GradientButtonPainter(Color topColor) {

        this.topColor = topColor;
        // The darker bottom colour is fixed when the painter is built.
        this.bottomColor = darken(topColor);
    }

    public void paint(Graphics2D g, Object component, int width, int height) {

        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        // The gradient runs down the horizontal centre from y 0 to the full height and does not
        // repeat.
        gradient = new GradientPaint((float) width / 2.0F, 0.0F, topColor,
                (float) width / 2.0F, (float) height, bottomColor, false);
        g.setPaint(gradient);
        // The fill and the border are inset 2 pixels. The highlight ring at 1 pixel sits just
        // outside the border.
        g.fillRect(2, 2, width - 5, height - 5);

        Color borderColor = new Color(40, 40, 40, 170);
        g.setColor(borderColor);
        g.drawRect(2, 2, width - 5, height - 5);

        Color highlightColor = new Color(borderColor.getRed(), borderColor
                .getGreen(), borderColor.getBlue(), 50);
        g.setColor(highlightColor);
        g.drawRect(1, 1, width - 3, height - 3);
    }

    public Color darken(Color a) {

        int k = 20;
        int r = a.getRed();
        int g = a.getGreen();
        int b = a.getBlue();

        // Each channel drops by 20 and is clamped at 0, so (100, 15, 255) becomes (80, 0, 235).
        // The result is opaque, because the input alpha is dropped.
        r = r - k > 0 ? r - k : 0;
        g = g - k > 0 ? g - k : 0;
        b = b - k > 0 ? b - k : 0;

        return new Color(r, g, b);
    }

}
