/*
 * Mutable four-corner rectangle. Corners 1 and 2 are opposite each other, and corners 3 and 4 are
 * the remaining two. The center is stored separately, and width and height are recomputed from
 * corners 1 and 2. rotate turns all four corners about the center. The two static factories rotate
 * a corner back by the angle and rebuild the opposite corner through the center.
 */
package unnamed;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

public class RotatedRect 
{
    public double x1 = 0.0;
    public double x2 = 0.0;
    public double y1 = 0.0;
    public double y2 = 0.0;
    public double centerX = 0.0;
    public double centerY = 0.0;
    public double width = 0.0;
    public double height = 0.0;
    public double x3 = 0.0;
    public double y3 = 0.0;
    public double x4 = 0.0;
    public double y4 = 0.0;


    /**
     * The angle is in degrees. The corners return to the same slots and the center stays the same.
     * For example, rotating (0,0)-(4,2) by 90 degrees about (2,1) moves corner 1 to (3,-1) and
     * corner 2 to (1,3), so width becomes -2 and height becomes 4.
     */
    public static RotatedRect rotate(RotatedRect rect, double theta) 
    {
        Point2D p1 = new Point2D.Double(rect.x1, rect.y1);
        Point2D p2 = new Point2D.Double(rect.x3, rect.y3);
        Point2D p3 = new Point2D.Double(rect.x4, rect.y4);
        Point2D p4 = new Point2D.Double(rect.x2, rect.y2);
        
        double rtheta = Math.toRadians(theta);
        AffineTransform trans = AffineTransform.getRotateInstance(rtheta, rect.centerX, rect.centerY);
        p1 = trans.transform(p1, null);
        p2 = trans.transform(p2, null);
        p3 = trans.transform(p3, null);
        p4 = trans.transform(p4, null);
        
        return new RotatedRect(p1.getX(), p1.getY(), p4.getX(), p4.getY(), rect.centerX, rect.centerY, p2.getX(), p2.getY(), p3.getX(), p3.getY());
    }

    public RotatedRect(double x1_, double y1_, double x2_, double y2_) 
    {
        // Places the center at the midpoint, so (0,0)-(4,2) gets center (2,1).
        this(x1_, y1_, x2_, y2_, x1_ + (x2_ - x1_) / 2.0, y1_ + (y2_ - y1_) / 2.0);
    }


    public RotatedRect(double x, double y, double x1, double y1, double centerX, double centerY) 
    {
        // x + x1 - x reduces to x1, so corner 3 is (x1, y) and corner 4 is (x, y1). For
        // (0,0)-(4,2), that gives (4,0) and (0,2).
        this(x, y, x1, y1, centerX, centerY, x + x1 - x, y, x, y + y1 - y);
    }

    public RotatedRect(double x1_, double y1_, double x2_, double y2_,
                       double centerX, double centerY,
                       double x3, double y3, 
                       double x4, double y4) 
    {
        this.x1 = x1_;
        this.x2 = x2_;
        this.y1 = y1_;
        this.y2 = y2_;
        this.centerX = centerX;
        this.centerY = centerY;
        this.x3 = x3;
        this.y3 = y3;
        this.x4 = x4;
        this.y4 = y4;
        
        // Width and height are signed differences between corners 1 and 2, so they can be
        // negative, as after a rotation.
        this.width = this.x2 - this.x1;
        this.height = this.y2 - this.y1;
    }

    /**
     * The locals named width and height hold the center point. For (0,0)-(4,2) at 90 degrees,
     * corner (0,0) turns by -90 degrees about (2,1) to (1,3). Reflecting it through the center
     * gives (3,-1). The 6-argument constructor then adds corners (3,3) and (1,-1).
     */
    public static RotatedRect fromCornerAndAngle(double x, double y, double x1, double y1, double angle) 
    {
        double width = x + (x1 - x) / 2.0;
        double height = y + (y1 - y) / 2.0;
        
        Point2D p1 = new Point2D.Double(x, y);
        double rangle = Math.toRadians(angle);
        
        AffineTransform trans = AffineTransform.getRotateInstance(-rangle, width, height);
        p1 = trans.transform(p1, null);
        
        x = p1.getX();
        y = p1.getY();
        
        x1 = x + (width - x) * 2.0;
        y1 = y + (height - y) * 2.0;
        
        return new RotatedRect(x, y, x1, y1, width, height);
    }

    /**
     * Rotates the first corner by minus the angle about the midpoint, then mirrors it through the
     * midpoint to get the opposite corner. The last two corners come from the 6-argument
     * constructor.
     */
    public static RotatedRect fromRotatedBounds(double x1, double y1, double x2, double y2, double angle) 
    {
        double centerX = x1 + (x2 - x1) / 2.0;
        double centerY = y1 + (y2 - y1) / 2.0;
        Point2D p1 = new Point2D.Double(x1, y1);
        double rangle = Math.toRadians(angle);
        
        AffineTransform trans = AffineTransform.getRotateInstance(-rangle, centerX, centerY);
        p1 = trans.transform(p1, null);
        
        x1 = p1.getX();
        y1 = p1.getY();
        x2 = x1 + (centerX - x1) * 2.0;
        y2 = y1 + (centerY - y1) * 2.0;
        
        return new RotatedRect(x1, y1, x2, y2, centerX, centerY);
    }
}
