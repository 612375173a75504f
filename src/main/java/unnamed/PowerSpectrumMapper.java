/*
 * Maps two angles to a point on a closed surface whose radius is a sum of four powered sine and
 * cosine terms set by eight coefficients. The angle ranges come from getSweep and getHeight.
 */
package unnamed;

public class PowerSpectrumMapper implements SeparatorPainter {

	public float[] coefficients;

	public PowerSpectrumMapper(float[] coefficients) {

		this.coefficients = coefficients;
	}

	public int countRings(int value) {
		return value;
	}

	/**
	 * The passed point is overwritten and returned. The coefficients array needs at least eight
	 * entries.
	 */
	public Vector32 pointAt(Vector32 point, float alpha, float beta) {

		float theta = beta;
		float phi = alpha;

		float radius = 0.0F;

		// Math.pow gives NaN for a negative base with a non-integer exponent, so such coefficients
		// can make the radius NaN.
		radius = (float) (radius + Math.pow(
				RandomUtil.cos(coefficients[0] * theta),
				coefficients[1]));

		radius = (float) (radius + Math.pow(
				RandomUtil.sin(coefficients[2] * theta),
				coefficients[3]));

		radius = (float) (radius + Math.pow(
				RandomUtil.cos(coefficients[4] * phi),
				coefficients[5]));

		radius = (float) (radius + Math.pow(
				RandomUtil.sin(coefficients[6] * phi),
				coefficients[7]));

		// With theta = phi = 0 and positive exponents, the radius is 1 + 0 + 1 + 0 = 2, giving the
		// point (0, 0, 2).
		float cosTheta = RandomUtil.cos(theta);

		point.x = radius * cosTheta * RandomUtil.sin(phi);
		point.z = radius * cosTheta * RandomUtil.cos(phi);
		point.y = radius * RandomUtil.sin(theta);

		return point;
	}

	public int countSlices(int value) {

		return value;
	}

	public float getSweep() {

		return 3.1415927F;
	}

	public float getHeight() {

		return 6.2831855F;
	}

}
