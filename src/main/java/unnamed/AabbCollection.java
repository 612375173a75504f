/*
 * Keeps a list of points with a running axis-aligned bound (a min and a max corner), a centre at
 * the midpoint of those corners, and the squared distance from that centre to the farthest point.
 * add grows the bound one point at a time, while recompute rebuilds all of it from the list.
 * translate and transform move the stored points in place. remove only takes a point out of the
 * list and leaves the bound as it was until recompute runs. toSphere and toAabb turn the current
 * state into shapes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AabbCollection implements Iterable<Vector32> {

	public List<Vector32> items;
	public Vector32 minPoint, maxPoint;
	public Vector32 centroid;
	/**
	 * Kept squared so each new point can be compared without a square root; toSphere takes the
	 * root once when it builds the sphere.
	 */
	public float radiusSquared;
	
	public AabbCollection() {
		this(100);
	}
	
	public AabbCollection(int capacity) {
		items = new ArrayList<Vector32>(capacity);
		clear();
	}
	
	public Iterator<Vector32> iterator() {
		return items.iterator();
	}

	public int size() {
		return items.size();
	}
	
	public Vector32 getCenter() {
		return centroid;
	}
	
	public Sphere toSphere() {
		return new Sphere(getCenter(), (float)Math.sqrt(radiusSquared));
	}
	
	public AabbCollection addAll(final List<? extends Vector32> points) {
		for (Vector32 point : points) add(point);
		return this;
	}

	public AabbCollection clear() {
		items.clear();
		// The min corner starts at the largest value and the max corner at the smallest, so the
		// first point added becomes both corners.
		minPoint = Vector32.MAX_VALUE.copy();
		maxPoint = Vector32.MIN_VALUE.copy();
		centroid = new Vector32();
		return this;
	}
	
	public AabbCollection recompute() {
		minPoint = Vector32.MAX_VALUE.copy();
		maxPoint = Vector32.MIN_VALUE.copy();
		for (Vector32 point : items) {
			minPoint.minimize((InterpolatablePoint)point);
			maxPoint.maximize((InterpolatablePoint)point);
		}
		// The centre is the midpoint of the corners: min (0,0,0) and max (4,2,0) give (2,1,0).
		centroid.set((minPoint.plus(maxPoint)).scale(0.5f));
		radiusSquared = 0;
		for (InterpolatablePoint point : items) {
			// Every point is measured again against the final centre, so the radius reflects the
			// whole list.
			radiusSquared = RandomUtil.max(radiusSquared, point.distanceSquaredTo((InterpolatablePoint)centroid));	
		}
		return this;
	}
	
	public AabbCollection add(final Vector32 point) {
		items.add(point);
		minPoint.minimize((InterpolatablePoint)point);
		maxPoint.maximize((InterpolatablePoint)point);
		// Only the new point is measured against the moved centre, and the radius can only grow
		// here; recompute is the step that measures every point.
		centroid.set((minPoint.plus(maxPoint)).scale(0.5f));
		radiusSquared = RandomUtil.max(radiusSquared, point.distanceSquaredTo((InterpolatablePoint)centroid));
		return this;
	}
	
	public boolean remove(final InterpolatablePoint point) {
		return items.remove(point);
	}

	public AabbCollection resetOffset() {
		// Passing null sends translate down its origin branch, which moves the centre to (0,0,0).
		return translate((InterpolatablePoint)null);
	}

	public BoundingBox3 toAabb() {
		return BoundingBox3.fromMinMax(minPoint, maxPoint);
	}

	public AabbCollection copy() {
		AabbCollection copy = new AabbCollection(items.size());
		// Each point is copied and passed through add, so the copy builds its own bound and does
		// not share point objects with this collection.
		for (Vector32 point : items) copy.add(point.copy());
		return copy;
	}
	
	// Shifts all points so the centre moves to the given point, or to the origin when null.
	public AabbCollection translate(final InterpolatablePoint translation) {
		// The offset is the target minus the centre, or the negated centre when the target is
		// null: centre (2,1,0) and target (5,5,0) give (3,4,0).
		Vector32 offset = 
			(translation != null) ?
				(Vector32)translation.minus(getCenter())
				:
				(Vector32)getCenter().inverted();
		for (Vector32 item :items) item.addInPlace(offset);
		// The corners and the centre move by the same offset, so the bound stays correct without
		// recompute, and a shift leaves the radius unchanged.
		minPoint.addInPlace(offset);
		maxPoint.addInPlace(offset);
		centroid.addInPlace(offset);
		return this;
	}

	public AabbCollection transform(final Matrix4 m) {
		for (Vector32 point : items) {
			point.set(m.apply((InterpolatablePoint) point));
		}
		// A matrix can rotate or scale the points, so the corners, centre and radius are rebuilt
		// from the moved points.
		recompute();
		return this;
	}
}
