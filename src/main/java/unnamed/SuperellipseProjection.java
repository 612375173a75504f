/*
 * Maps a latitude and longitude to a point on a superellipsoid, raising each sine or cosine
 * magnitude to exponentA for latitude or exponentB for longitude while keeping its sign. The
 * result is written into the passed vector, which is returned. Both parameter ranges span 2π.
 */
package unnamed;

public class SuperellipseProjection implements SeparatorPainter {
	private float exponentA;
	private float exponentB;

	public SuperellipseProjection(float exponentA, float exponentB) {
		this.exponentA = exponentA;
		this.exponentB = exponentB;
	}

	public Vector32 pointAt(Vector32 i, float latitude, float longitude) {
		// Shift the latitude by a quarter turn before projecting.
		latitude = latitude - (float) Math.PI / 2f;
		float cosLat = MathUtil.cos(latitude);
		float cosLong = MathUtil.cos(longitude);
		float sinLat = MathUtil.sin(latitude);
		float sinLong = MathUtil.sin(longitude);
		// With both exponents 1 this is a unit sphere: latitude π/2 and longitude 0 shift to (0,
		// 0) and give the point (1, 0, 0).
		float latUniformPortion = (float) MathUtil.signum(cosLat) * (float) Math.pow(
				MathUtil.abs(cosLat), exponentA);
		i.x = latUniformPortion * MathUtil.signum(cosLong)
				* (float) Math.pow(MathUtil.abs(cosLong), exponentB);
		i.y = (float) MathUtil.signum(sinLat)
				* (float) Math.pow(MathUtil.abs(sinLat), exponentA);
		i.z = latUniformPortion * MathUtil.signum(sinLong)
				* (float) Math.pow(MathUtil.abs(sinLong), exponentB);
		return i;
	}

	public float getSweep() {
		return 2f * (float) Math.PI;
	}

	public float getHeight() {
		return 2f * (float) Math.PI;
	}

	public int countRings(int v) {
		// Integer division, so 7 gives 3 rings.
		return v / 2;
	}

	public int countSlices(int v) {
		return v;
	}

}
