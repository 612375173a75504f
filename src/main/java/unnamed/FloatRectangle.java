/*
 * Axis-aligned float rectangle stored as a left/top corner plus a size, with y growing toward the
 * bottom. Most setters change the rectangle in place and return this for chaining. It also offers
 * geometry queries: containment, overlap, edges, union and clipping a ray-like vector.
 */
package unnamed;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class FloatRectangle implements Range2 {

	@XmlAttribute(required = true)
	public float left;

	@XmlAttribute(required = true)
	public float height;

	@XmlAttribute(required = true)
	public float top;

	@XmlAttribute(required = true)
	public float width;

	public final float getAspectRatio() {

		// A zero height gives infinity, or NaN when the width is also zero.
		return width / height;
	}

	public final FloatRectangle setLocation(Vec2 a) {

		this.left = a.x;
		this.top = a.y;
		return this;
	}

	public final FloatRectangle setSize(Vec2 a) {

		this.width = a.x;
		this.height = a.y;
		return this;
	}

	public final Vec2 getCenter() {

		return new Vec2(left + width * 0.5F, top + height * 0.5F);
	}

	public FloatRectangle copy() {

		return new FloatRectangle(left, top, width, height);
	}

	public final FloatRectangle assign(FloatRectangle a) {

		left = a.left;
		top = a.top;
		width = a.width;
		height = a.height;
		return this;
	}

	/**
	 * Corners are added as top-left, top-right, bottom-right, bottom-left.
	 */
	public Polygon2 toPolygon() {

		Polygon2 polygon = new Polygon2();
		polygon.addPoint(new Vec2(left, top));
		polygon.addPoint(new Vec2(left + width, top));
		polygon.addPoint(new Vec2(left + width, top + height));
		polygon.addPoint(new Vec2(left, top + height));
		return polygon;
	}

	/**
	 * Scales about the centre. For left 0, top 0, size 10x4 and factor 2, the centre stays at
	 * (5,2), the size becomes 20x8, and the corner moves to (-5,-2).
	 */
	public FloatRectangle scale(float a) {

		Vec2 center = getCenter();
		width *= a;
		height *= a;
		left = center.x - width * 0.5F;
		top = center.y - height * 0.5F;
		return this;
	}

	public String toString() {

		return
				RecordHeader.decode("") + left +
						ResourceIOException.unscramble("") + top + RecordHeader.decode("") + width +
						ResourceIOException.unscramble("") + height +
						"";
	}

	public FloatRectangle(Position2D a, Position2D a1) {

		// getLength and getPrecision serve as the x and y of a point, as they also do in
		// accepts(). The size is the second point minus the first, so it is negative when the
		// second point lies to the left of or above the first.
		this.left = a.getLength();
		this.top = a.getPrecision();
		this.width = a1.getLength() - left;
		this.height = a1.getPrecision() - top;
	}

	public final FloatRectangle setBounds(float a, float a1, float a2, float a3) {

		this.left = a;
		this.top = a1;
		this.width = a2;
		this.height = a3;
		return this;
	}

	public final float getMinValue() {

		// Returns the perimeter. A 10x4 rectangle gives 28.
		return 2.0F * width + 2.0F * height;
	}

	public float getRight() {

		return left + width;
	}

	public FloatRectangle() {
	}

	public final Vec2 getSize() {

		return new Vec2(width, height);
	}

	public Position2D clipAgainst(XmlVector vector, float minT, float maxT) {

		// Slab test: on each axis the distances from the vector's x/y to the near and far edges
		// are multiplied by dir, and the sign of dir picks which edge is near.
		Vec2 dir = vector.duplicate().invert();
		boolean xNeg = dir.x < 0.0F;
		boolean yNeg = dir.y < 0.0F;

		Vec2 topLeft = getTopLeft();
		Vec2 bottomRight = getBottomRight();

		float tEntryX = ((xNeg ? bottomRight : topLeft).x - vector.x) * dir.x;
		float tExitX = ((xNeg ? topLeft : bottomRight).x - vector.x) * dir.x;
		float tEntryY = ((yNeg ? bottomRight : topLeft).y - vector.y) * dir.y;
		float tExitY = ((yNeg ? topLeft : bottomRight).y - vector.y) * dir.y;

		// If one axis is entered after the other is exited, the intervals do not overlap and there
		// is no hit.
		if (tEntryX > tExitY || tEntryY > tExitX) {

			return null;
		}

		// The later entry and the earlier exit bound the span that lies inside the rectangle.
		if (tEntryY > tEntryX) {

			tEntryX = tEntryY;
		}

		if (tExitY < tExitX) {

			tExitX = tExitY;
		}

		// A hit counts only when the span overlaps (minT, maxT). The point returned is
		// vector.scale2 at the entry value.
		return tEntryX < maxT && tExitX > minT
			? vector.scale2(tEntryX)
			: null;
	}

	public float getLeft() {

		return left;
	}

	public final Vec2 getTopLeft() {

		return new Vec2(left, top);
	}

	public final FloatRectangle union(FloatRectangle a) {

		// The right and bottom edges are taken before left and top are overwritten. Reordering
		// these lines would compute the size from the new corner.
		float right = RandomUtil.max(left + width, a.left + a.width);
		left = RandomUtil.min(left, a.left);
		width = right - left;

		float bottom = RandomUtil.max(top + height, a.top + a.height);
		top = RandomUtil.min(top, a.top);
		height = bottom - top;
		
		return this;
	}

	public static final FloatRectangle fromPoints(Position2D a, Vec2 a1) {

		return new FloatRectangle(a.add(a1), a.multiplyBy((Position2D) a1));
	}

	public boolean intersects(FloatRectangle other) {

		// The comparisons are strict, so rectangles that only touch count as intersecting. For
		// example, [0,10] and [10,20] on x overlap.
		return !(left > other.left + other.width)
				&& !(left + width < other.left)
				&& !(top > other.top + other.height)
				&& !(top + height < other.top);
	}

	public float getTop() {

		return top;
	}

	public final Vec2 getBottomRight() {

		return new Vec2(left + width, top + height);
	}

	public FloatRectangle(float left, float top, float width, float height) {

		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
	}

	public float getBottom() {

		return top + height;
	}

	public final float getMaxValue() {

		// Returns the area, for example 40 for 10x4.
		return width * height;
	}

	/**
	 * Edge 0 is the top, 1 the right, 2 the bottom and 3 the left. The bottom and left edges start
	 * at the left/top corner. Any other index throws.
	 */
	public Segment4 getEdge(int edge) {

		Segment4 edge_1 = null;
		switch (edge) {
			case 0:
				edge_1 = new Segment4(new Vec2(left, top), new Vec2(left + width, top));
				break;
			case 1:
				edge_1 = new Segment4(new Vec2(left + width, top), new Vec2(left + width, top + height));
				break;
			case 2:
				edge_1 = new Segment4(new Vec2(left, top + height), new Vec2(left + width, top + height));
				break;
			case 3:
				edge_1 = new Segment4(new Vec2(left, top), new Vec2(left, top + height));
				break;
			default:
				throw new IllegalArgumentException(RecordHeader.decode(""));
		}

		return edge_1;
	}


	public boolean accepts(Position2D a) {

		float x = a.getLength();
		float y = a.getPrecision();

		// Containment is half-open: left and top are inside, right and bottom are not. With left 0
		// and width 10, x = 10 is rejected.
		if (x < left || x >= left + width) {

			return false;
		}

		return !(y < top || y >= top + height);
	}


}
