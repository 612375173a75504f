/*
 * Intersects rays with a sphere and builds an outgoing ray at the hit. On a hit, accepts stores in
 * the shared state the hit point, that point minus the ray, and the sphere's projection of the
 * hit. bounce reuses these to rotate a direction and returns a ray from the hit point. Each
 * accepts call overwrites state, so getCriterion, getHeading and pointAt reflect the last ray
 * handled.
 */
package unnamed;

public class SphereIntersector implements Selector, Surface {

	public Sphere sphere;
	public PropertyKeys state;
	public InterpolatablePoint hitPoint;
	public InterpolatablePoint targetPoint;
	public float heading;

	public SphereIntersector(Sphere sphere) {
		this.sphere = sphere;
		state = new PropertyKeys();
	}
	
	public SphereIntersector(CircleShape base, float radius){
		this(new Sphere(base, radius));
	}

	public void setSphere(Sphere sphere) {
		this.sphere = sphere;
	}

	@Override
	public boolean accepts(Ray input) {
		state.scale = intersectDistance(input);
		// A distance of 0 counts as a hit; -1 from a miss, or any negative distance, does not, and
		// then the hit fields keep their earlier values.
		state.valid = (state.scale >= 0);
		if (state.valid) {
			state.first = input.add(input.getDirection().scale(state.scale));
			state.second = state.first.sub(input);
			state.third = sphere.projectOnto(state.first);
		}
		return state.valid;
	}

	@Override
	public Ray bounce(Ray input) {
		if (accepts(input)) {
			// The heading in radians is twice the angle plus pi, e.g. an angle of 0.5 gives about
			// 4.14.
			heading = state.second.angleBetween(state.third, true) * 2.0F + 3.1415927F;
			CircleShape horizont = state.second.copy().cross(state.third).normalize();
			// Parallel vectors give a zero cross product and no rotation axis, so the direction is
			// inverted instead.
			if (!horizont.isZeroVector()) {
				targetPoint = state.second.copy().rotateAroundAxis(
						horizont, heading);
			} else {
				targetPoint = state.second.getInverted();
			}
			return new Ray(state.first , targetPoint);
		} else {
			return null;
		}

	}

	public float intersectDistance(Ray ray){
		InterpolatablePoint l = this.sphere.relativeTo(ray);
		// When relativeTo gives the offset to the centre and dir is unit length, h is r² minus the
		// squared distance from the centre to the ray line. h < 0 means a miss; otherwise v -
		// sqrt(h) is the nearer root. E.g. a centre 5 ahead on the ray with r = 1 gives tca 25, v
		// 5, h 1 and distance 4.
		float tca = l.magSquared(), v = l.dot(ray.dir), h = sphere.radius * sphere.radius - (tca - v * v);
		if(h < 0){
			return -1.0f;
		}else{
			return v - (float)Math.sqrt(h);
		}
	}
	
	@Override
	public InterpolatablePoint pointAt(float range) {
		// targetPoint stays null until a bounce hits and keeps its last value after a miss.
		if(targetPoint != null){
			return state.first.add(targetPoint.scale(range));
		}else{
			return null;
		}
	}

	@Override
	public PropertyKeys getCriterion() {
		return state;
	}
	
	public float getHeading(){
		return heading;
	}

	public Sphere getSphere() {
		return sphere;
	}

}
