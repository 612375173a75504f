/*
 * Swing panel that delegates all of its painting to the owning dialog's paintPreview, passing the
 * graphics context as Graphics2D together with itself.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class CanvasPanel extends JPanel {

    public final TimelapseExportDialog renderer;

    public CanvasPanel(TimelapseExportDialog hostDialog) {
        super();
        renderer = hostDialog;
    }

    @Override
    public void paint(Graphics graphics) {
        renderer.paintPreview((Graphics2D)graphics, this);
    }
}
