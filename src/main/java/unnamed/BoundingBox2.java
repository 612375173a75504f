/*
 * Integer box whose edges are offsets added to an origin point; each axis takes its two end values
 * in either order.
 */
package unnamed;

public class BoundingBox2 implements Extents {
    private final int minX;
    private final int maxY;
    private final int maxX;
    private final int minY;

    public int getMaxX() {
        return this.maxX;
    }

    /**
     * Min and max sort the two ends, so origin 10 with ends 5 and -3 gives minX 7 and maxX 15
     * whichever order the ends arrive in.
     */
    public BoundingBox2(int startX, int startY, int endX1, int endX2, int endY1, int endY2) {
        this.minX = (startX + Math.min(endX1, endX2));
        this.maxX = (startX + Math.max(endX1, endX2));
        this.minY = (startY + Math.min(endY1, endY2));
        this.maxY = (startY + Math.max(endY1, endY2));
    }

    public int getMinY() {
        return this.maxY;
    }

    public int getMaxY() {
        return this.minY;
    }

    public int getMinX() {
        return this.minX;
    }
}
