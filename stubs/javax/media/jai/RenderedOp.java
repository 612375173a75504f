// Stand-in for javax.media.jai.RenderedOp: the result of JAI.create, the source image together
// with the one property the operation computed; only the member SolvaZo calls, getProperty.
package javax.media.jai;

import java.awt.image.RenderedImage;

public class RenderedOp extends PlanarImage {
    private final Object property;

    RenderedOp(RenderedImage image, Object property) {
        super(image);
        this.property = property;
    }

    /**
     * Returns the property the operation computed (the histogram or the extrema). The property
     * names are blank in SolvaZo, so the name is not looked at.
     */
    public Object getProperty(String name) {
        // Any name returns the property; JAI returns UndefinedProperty for unknown names.
        return property;
    }
}
