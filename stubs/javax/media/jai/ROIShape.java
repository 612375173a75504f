// Stand-in for javax.media.jai.ROIShape: a region of interest given by a shape, with only the
// constructor SolvaZo calls. A pixel belongs to the region when its centre lies in the shape.
package javax.media.jai;

import java.awt.Rectangle;
import java.awt.Shape;

public class ROIShape extends ROI {
    private final Shape shape;

    public ROIShape(Shape shape) {
        this.shape = shape;
    }

    @Override
    public boolean contains(int x, int y) {
        return shape.contains(x + 0.5, y + 0.5);
    }

    @Override
    public Rectangle getBounds() {
        return shape.getBounds();
    }
}
