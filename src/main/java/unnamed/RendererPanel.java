/*
 * Panel that hands all of its painting to the export dialog's paintPreview, passing itself as the
 * target component.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class RendererPanel extends JPanel {
    public final ExportDialog renderer;
    
    public RendererPanel(ExportDialog renderer) {
        super();
        this.renderer = renderer;
    }
    
    @Override
    public void paint(Graphics g) {
        final Graphics2D g2 = (Graphics2D) g;
        // super.paint is not called, so only what paintPreview draws appears.
        this.renderer.paintPreview(g2, this);
    }
}
