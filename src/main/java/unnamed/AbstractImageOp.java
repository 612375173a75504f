/*
 * Supplies default BufferedImageOp behaviour for pixel filters: points map to themselves, bounds
 * span the whole source, and destination images take the source's size with either the given color
 * model or the source's. The two pixel-block helpers copy packed ARGB ints between an array and an
 * image. For TYPE_INT_RGB and TYPE_INT_ARGB images they go straight to the raster, and for any
 * other type they use getRGB or setRGB.
 */
package unnamed;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ColorModel;

public abstract class AbstractImageOp implements BufferedImageOp {
	 
    /**
     * A new Point2D.Double is made only when dstCoordPt is null; otherwise the caller's point is
     * overwritten and returned.
     */
    public Point2D getPoint2D(Point2D srcCoordPt, Point2D dstCoordPt) {
        if (dstCoordPt == null) {
            dstCoordPt = new Point2D.Double();
        }
        dstCoordPt.setLocation(srcCoordPt.getX(), srcCoordPt.getY());
        return dstCoordPt;
    }
 
    public BufferedImage createCompatibleDestImage (BufferedImage src, ColorModel destCM) {
        if (destCM == null) {
            destCM = src.getColorModel();
        }
        // The raster has the source's width and height, e.g. a 640x480 source gives a 640x480
        // raster in destCM's layout, with no properties table.
        BufferedImage i = new BufferedImage
            (destCM,
             destCM.createCompatibleWritableRaster (src.getWidth(), 
                                                    src.getHeight()),
             destCM.isAlphaPremultiplied(),
             null);
        
       
        return i;
    }

 
    public Rectangle2D getBounds2D(BufferedImage src) {
        return new Rectangle (0, 0, src.getWidth(), src.getHeight());
    }
 
    public RenderingHints getRenderingHints() {
        return null;
    }
    
    public void setPixelBlock(BufferedImage dst, int x, int y, int width, int height, int[] data) {
        int t = dst.getType();
        // Int RGB and ARGB rasters hold one packed int per pixel, so data is written without
        // conversion; setRGB reads data row-major with scansize width, so data needs width*height
        // entries.
        if (t == BufferedImage.TYPE_INT_ARGB || t == BufferedImage.TYPE_INT_RGB) {
            dst.getRaster().setDataElements(x, y, width, height, data);
        } else {
            dst.setRGB(x, y, width, height, data, 0, width);
        }
    }
    
    public int[] getPixelBlock(BufferedImage src, int x, int y, int width, int height, int[] data) {
        int t = src.getType();
        if (t == BufferedImage.TYPE_INT_ARGB || t == BufferedImage.TYPE_INT_RGB) {
            return (int[])src.getRaster().getDataElements(x, y, width, height, data);
        } else {
            return src.getRGB(x, y, width, height, data, 0, width);
        }
    }
}
