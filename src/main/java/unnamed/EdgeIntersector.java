/*
 * Tests another ray against the stored model ray by solving for a parameter from the cross product
 * of their directions and the offset between them. Each accepts call overwrites the one
 * PropertyKeys object that getCriterion returns.
 */
package unnamed;

public class EdgeIntersector implements Selector {

	public Ray model;
	private PropertyKeys result;

	public PropertyKeys getCriterion() {
		return this.result;
	}

	public EdgeIntersector(Ray model) {
		this.model = model;
		this.result = new PropertyKeys();
	}

	public boolean accepts(Ray other) {
		float t;
		Vector32 cross = this.model.vector.cross(other.vector);
		Vector32 delta = this.model.offset(other);
		float f = RandomUtil.abs(cross.x);
		float f2 = f;
		f = RandomUtil.abs(cross.y);
		float f3 = f;
		f = RandomUtil.abs(cross.z);
		// solve along the axis where the cross product is largest
		if (f > f2 && f > f3) {
			t = (delta.x * ((Vector32) other.vector).y - delta.y * ((Vector32) other.vector).x) / cross.z;
		} else if (f2 > f3) {
			t = (delta.y * ((Vector32) other.vector).z - delta.z * ((Vector32) other.vector).y) / cross.x;
		} else {
			t = (delta.z * ((Vector32) other.vector).x - delta.x * ((Vector32) other.vector).z) / cross.y;
		}
		// Parallel directions make the divisor zero, giving an infinite or NaN t that fails this
		// test.
		this.result.valid = t <= 1.1920929E-7f && !Float.isInfinite(t);
		this.result.first = this.model.at(-t);
		return this.result.valid;
	}
}
