/*
 * Interpolates from z0 to z1 by mixing a straight line with two CircularEasing segments that meet
 * at pivot. The mix strength weight is derived from value, and the sign of value picks which
 * segment eases inward. update and adjustPivot move value and pivot part-way toward new targets.
 */
package unnamed;

public class BlendCurve implements Transform {

	public float	value;
	public float	weight;
	public float	pivot;
	
	public CircularEasing leftCurve;
	public CircularEasing rightCurve;

	public BlendCurve() {
		this(0.5f, 1.0f);
	}
	
	public BlendCurve(float pivot, float value) {
		this.leftCurve = new CircularEasing();
		this.rightCurve = new CircularEasing();
		this.pivot = pivot;
		this.value = value;
		this.weight = RandomUtil.computeWeight(value);
		leftCurve.setInward(value > 0);
		rightCurve.setInward(value < 0);
	}

	@Override
	public float apply(float z0, float z1, float t) {
		float re = z0 + (z1 - z0) * t;
		if (t < pivot) {
			// Before the pivot, t is rescaled to 0..1 over the left segment, which ends at the
			// straight-line point for pivot; weight then blends the eased result into the line.
			float le = leftCurve.apply(z0, z0 + (z1 - z0) * pivot, t / pivot);
			return re + (le - re) * weight;
		} else {
			float le = rightCurve.apply(z0 + (z1 - z0) * pivot, z1, (t - pivot) / (1 - pivot));
			return re + (le - re) * weight;
		}
	}

	public void update(float degree, float rate) {
		// Moves value a fraction rate toward the clamped degree; for example value 0, degree 2 and
		// rate 0.5 give 0.5.
		value += (RandomUtil.clamp(degree, -1f, +1f) - value) * rate;
		weight = RandomUtil.computeWeight(value);
		leftCurve.setInward(value > 0);
		rightCurve.setInward(value < 0);
	}

	public void adjustPivot(float pivot, float ratio) {
		this.pivot += (RandomUtil.clampUnit(pivot) - this.pivot) * ratio;
	}
}
