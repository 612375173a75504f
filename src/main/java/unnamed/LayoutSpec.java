package unnamed;

import java.awt.Dimension;

/**
 * The size an image is to have.
 */
public interface LayoutSpec {

    /**
     * Width and height the image is to have.
     */
    Dimension getSize();
}
