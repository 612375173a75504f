/*
 * Panel whose paint draws the static DateParser.image stretched to the size of DateParser.panel
 * rather than its own size, and draws nothing while that image is null.
 */
package unnamed;

import java.awt.Graphics;

import javax.swing.JPanel;

public class ImagePanel
extends JPanel {
    public final FrameLauncher owner;

    @Override
    public void paint(Graphics g) {
        if (DateParser.image != null) {
            g.drawImage(DateParser.image, 0, 0, DateParser.panel.getSize().width, DateParser.panel.getSize().height, this);
        }
    }

    public ImagePanel(FrameLauncher owner) {
        this.owner = owner;
    }
}
