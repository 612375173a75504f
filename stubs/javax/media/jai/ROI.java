// Stand-in for javax.media.jai.ROI (a region of interest): only what SolvaZo uses, the type and,
// for the histogram and extrema stand-ins, contains(x, y) and getBounds().
package javax.media.jai;

import java.awt.Rectangle;

/**
 * Abstract here; JAI's ROI is a concrete class built from an image.
 */
public abstract class ROI {
    /** Whether the pixel at (x, y) lies in the region. */
    public abstract boolean contains(int x, int y);

    /** The bounds of the region. */
    public abstract Rectangle getBounds();
}
