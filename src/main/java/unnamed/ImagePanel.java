package unnamed;

import java.awt.Graphics;

import javax.swing.JPanel;

public class ImagePanel
extends JPanel {
    public final PreviewWindow owner;

    @Override
    public void paint(Graphics g) {
        if (DateParser.previewImage != null) {
            g.drawImage(DateParser.previewImage, 0, 0, DateParser.previewComponent.getSize().width, DateParser.previewComponent.getSize().height, this);
        }
    }

    public ImagePanel(PreviewWindow owner) {
        this.owner = owner;
    }
}
