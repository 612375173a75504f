/*
 * Turns a Swing icon into an AWT image, returning an ImageIcon's own image and painting any other
 * icon once onto a new one.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Image helpers.
 */
public final class ImageSizeReader {

    private ImageSizeReader() {
    }

    /**
     * @return the image that the icon paints
     */
    public static Image toImage(Icon icon) {
        if (icon instanceof ImageIcon) {
            return ((ImageIcon) icon).getImage();
        }
        // Widths or heights below 1 become 1, since a BufferedImage needs both to be positive.
        BufferedImage image = new BufferedImage(Math.max(1, icon.getIconWidth()), Math.max(1, icon.getIconHeight()),
                BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        icon.paintIcon(null, g, 0, 0);
        g.dispose();
        return image;
    }
}
