/*
 * Rectangle with int x bounds and short y bounds, inclusive at both ends, that converts to and
 * from Rectangle2 and to and from a text of two points. It orders rectangles with its own
 * compareTo, tests point containment and counts covered cells as area.
 */
package unnamed;

public class Rectangle3 implements Comparable<Rectangle3> {
    private int minX;
    private int maxX;
    private short minY;
    private short maxY;

    public Rectangle3() {
    }

    public Rectangle3(final int minX, final short minY, final int maxX, final short maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    public Rectangle3(final String string) {
        // If the separator is missing, indexOf gives -1 and substring(0, -1) throws
        // StringIndexOutOfBoundsException; for the second point, -1 + 1 = 0 would keep the whole
        // string.
        final String xy1 = string.substring(0, string.indexOf(Names.decode("")));
        final String xy2 = string.substring(string.indexOf(StringDecoderA.decode("")) + 1);

        final PointValue xyPair1 = new PointValue(xy1);
        final PointValue xyPair2 = new PointValue(xy2);

        minX = xyPair1.getX();
        minY = xyPair1.getY();
        maxX = xyPair2.getX();
        maxY = xyPair2.getY();
    }

    public String format() {
        final PointValue p1 = new PointValue(minX, minY);
        final PointValue p2 = new PointValue(maxX, maxY);
        final String string = p1.format() + Names.decode("") + p2.format();
        return string;
    }

    private static Rectangle3 fromDescriptor(final Rectangle2 descriptor) {
        // Y values are cast to short, so values outside -32768..32767 wrap around.
        return new Rectangle3(descriptor.getMinX(), (short) descriptor.getMinY(), descriptor.getMaxX(), (short) descriptor.getMaxY());
    }

    public static Rectangle2 toDescriptor(final Rectangle3 rect) {
        // Rectangle2 takes minX, maxX, minY, maxY in that order, unlike this class's minX, minY,
        // maxX, maxY constructor.
        return new Rectangle2(rect.getMinX(), rect.getMaxX(), rect.getMinY(), rect.getMaxY());
    }

    public int getMinX() {
        return minX;
    }

    public int getMaxX() {
        return maxX;
    }

    public short getMinY() {
        return minY;
    }

    public short getMaxY() {
        return maxY;
    }

    public void setMinY(final short minY) {
        this.minY = minY;
    }

    public void setMaxY(final short maxY) {
        this.maxY = maxY;
    }

    public void setMaxX(final int maxX) {
        this.maxX = maxX;
    }

    public void setMinX(final int minX) {
        this.minX = minX;
    }

    @Override
    public int compareTo(final Rectangle3 rect2) {
        // All four bounds equal gives 0; every bound >= the other's gives -1; otherwise the first
        // differing bound in order minX, minY, maxX, maxY decides, larger giving -1 and smaller 1.
        // Example: (minX 5, maxX 9) against (minX 3, maxX 10) with equal y fails the >= test since
        // 9 < 10, then minX 5 > 3 yields -1.
        int result = 0;
        if (getMinX() == rect2.getMinX() && getMinY() == rect2.getMinY() && getMaxX() == rect2.getMaxX() && getMaxY() == rect2.getMaxY()) {
            result = 0;
        } else if (getMinX() >= rect2.getMinX() && getMinY() >= rect2.getMinY() && getMaxX() >= rect2.getMaxX() && getMaxY() >= rect2.getMaxY()) {
            result = -1;
        } else {
            result = getMinX() != rect2.getMinX() ? (getMinX() > rect2.getMinX() ? -1 : 1)
                    : getMinY() != rect2.getMinY() ? (getMinY() > rect2.getMinY() ? -1 : 1)
                    : getMaxX() != rect2.getMaxX() ? (getMaxX() > rect2.getMaxX() ? -1 : 1)
                    : getMaxY() > rect2.getMaxY() ? -1 : 1;
        }
        return result;
    }

    public boolean isSameAs(final Rectangle3 rect2) {
        return compareTo(rect2) == 0;
    }

    public boolean contains(final int x, final short y) {
        // Inclusive on all four edges, so the corner points themselves count as inside.
        if (minX <= x && maxX >= x && minY <= y && maxY >= y) {
            return true;
        } else {
            return false;
        }
    }

    public int area() {
        // Bounds are inclusive, hence the +1: x 2..4 and y 1..1 give 3 * 1 = 3.
        final int width = maxX - minX + 1;
        final int height = maxY - minY + 1;
        return width * height;
    }

    public static Rectangle3[] fromDescriptors(final Rectangle2[] inDescriptors) {
        final int arrayLength = inDescriptors.length;
        // Empty input returns a fresh empty array; null input throws NullPointerException at
        // length.
        if (arrayLength < 1) {
            return new Rectangle3[0];
        }
        final Rectangle3[] outDescriptors = new Rectangle3[arrayLength];
        for (int i = 0; i != arrayLength; i++) {
            outDescriptors[i] = Rectangle3.fromDescriptor(inDescriptors[i]);
        }
        return outDescriptors;
    }

    public static Rectangle2[] toDescriptors(final Rectangle3[] inDescriptors) {
        final int arrayLength = inDescriptors.length;
        if (arrayLength < 1) {
            return new Rectangle2[0];
        }
        final Rectangle2[] outDescriptors = new Rectangle2[arrayLength];
        for (int i = 0; i != arrayLength; i++) {
            outDescriptors[i] = Rectangle3.toDescriptor(inDescriptors[i]);
        }
        return outDescriptors;
    }

}
