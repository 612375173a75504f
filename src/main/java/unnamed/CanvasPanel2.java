/*
 * Panel that hands all of its drawing to TimelapseDialog.paintPreview, passing the graphics as
 * Graphics2D and itself as the target component.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class CanvasPanel2 extends JPanel {
    public CanvasPanel2(final TimelapseDialog painter) {
        super();
        this.painter = painter;
    }

    public final TimelapseDialog painter;

    @Override
    public void paint(final Graphics g) {
        painter.paintPreview((Graphics2D) g, this);
    }
}
