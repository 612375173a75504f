/*
 * Panel that plots values from its VectorSetter as an orange antialiased line. Each repaint asks
 * for sampleCount values, spaces them evenly across the width, scales each by the usable height
 * and joins neighbouring points. lineOffset pixels are left free above and below the plot.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.Vector;

import javax.swing.JPanel;

public class WaveformPanel
extends JPanel {
    public VectorSetter sampler;
    private final int lineOffset = 6;
    private int sampleCount = 50;
    /**
     * When true, scaled values are used directly as screen y, so larger values draw lower. False
     * flips them with panelHeight minus y.
     */
    private boolean inverted = true;

    public void setInverted(boolean b) {
        this.inverted = b;
    }

    public WaveformPanel(VectorSetter inputStream) {
        this.sampler = inputStream;
    }

    @Override
    public void paintComponent(Graphics inputGraphics) {
        super.paintComponent(inputGraphics);
        Graphics2D g2 = (Graphics2D)inputGraphics;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        int panelWidth = this.getSize().width - 1;
        // Usable height after the two margins. Example: height 113 gives 113 - 1 - 12 = 100.
        int panelHeight = this.getSize().height - 1 - 2 * this.lineOffset;
        int y2 = -1;
        int x2 = y2;
        int yRaw = y2;
        int xRaw = y2;
        if (g2 == null) {
            return;
        }
        // Panels 5 pixels wide or narrower draw nothing.
        if (panelWidth <= 5) {
            return;
        }
        Vector<Double> waveData = this.sampler.fetchAt(this.sampleCount);
        for (int i = 0; i < waveData.size(); ++i) {
            g2.setColor(Color.ORANGE);
            // Integer division spreads the points across the width. Example: width 500 and 50
            // samples put i = 10 at x = 100.
            xRaw = i * panelWidth / this.sampleCount;
            yRaw = (int)NumericUtils.roundTo(waveData.get(i) * (double)panelHeight, 0);
            if (!this.inverted) {
                yRaw = panelHeight - yRaw;
            }
            // The first point has no predecessor because x2 is still -1, so drawing starts at the
            // second point. A point whose y comes out negative also leaves out the segment that
            // follows it.
            if (x2 > -1 && y2 > -1) {
                g2.drawLine(x2, y2 + this.lineOffset, xRaw, yRaw + this.lineOffset);
            }
            x2 = xRaw;
            y2 = yRaw;
        }
    }
}
