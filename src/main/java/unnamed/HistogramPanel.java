package unnamed;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Draws the histogram of an image: for each band a line through the bin counts, scaled to the
 * largest count; one band is drawn grey, three or more red, green and blue.
 */
public class HistogramPanel extends JPanel {
    private static final long serialVersionUID = 1L;

    private static final Color[] BAND_COLORS = { Color.RED, Color.GREEN, Color.BLUE };

    private int[][] bins;

    public void showBins(int[][] bins) {
        this.bins = bins;
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (bins == null) {
            return;
        }
        // Starting at 1 avoids division by zero when bins are empty or all zero.
        int max = 1;
        for (int[] band : bins) {
            for (int count : band) {
                max = Math.max(max, count);
            }
        }
        int width = getWidth();
        int height = getHeight();
        for (int b = 0; b < bins.length; b++) {
            int[] band = bins[b];
            // A single band is grey. Two bands are red then green, and a fourth band wraps back to
            // red.
            g.setColor(bins.length == 1 ? Color.GRAY : BAND_COLORS[b % BAND_COLORS.length]);
            int lastX = 0;
            int lastY = height - 1;
            for (int i = 0; i < band.length; i++) {
                // A band with one bin is drawn at x 0, and no line is drawn for it.
                int x = band.length > 1 ? i * (width - 1) / (band.length - 1) : 0;
                // The long product avoids int overflow. A count equal to max is drawn at y 0, and
                // a count of 0 on the bottom row.
                int y = height - 1 - (int) ((long) band[i] * (height - 1) / max);
                if (i > 0) {
                    g.drawLine(lastX, lastY, x, y);
                }
                lastX = x;
                lastY = y;
            }
        }
    }
}
