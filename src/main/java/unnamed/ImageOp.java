/*
 * Base for operations applied to a BufferedImage over a row range, with fixed margins and a pixel
 * array set at construction.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

public abstract class ImageOp {

    public final int right;
    public final int bottom;
    public final int left;
    public final int top;
    public final int[] pixels;
    /**
     * Optional setup step that does nothing here; subclasses override it when they need work done
     * before apply.
     */
    public void prepare() throws LookupException, IOException {
    }

    public abstract void apply(BufferedImage image, int[] temp, int startRow, int endRow) throws LookupException,IOException;

    /**
     * Arguments come in the order left, pixels, top, right, bottom, which differs from the order
     * the fields are declared.
     */
    public ImageOp(int left, int[] pixels, int top, int right, int bottom) {
        this.left = left;
        this.pixels = pixels;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
