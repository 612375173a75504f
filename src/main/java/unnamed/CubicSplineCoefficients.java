/*
 * Builds cubic spline segments through equally spaced points, one segment per interval, from a
 * tridiagonal system for the slopes.
 */
package unnamed;

public class CubicSplineCoefficients {

	private CubicSplineCoefficients() {
	}

	// Solves the tridiagonal system for the derivatives at each point, then builds one segment per interval.
	public static final CubicSegment[] compute(int count, float[] positions) {
		int i;
		int n = count;
		int size = n + 1;
		float[] delta = new float[size];
		float[] gamma = new float[size];
		float[] derivatives = new float[size];
		CubicSegment[] segments = new CubicSegment[n + 0];
		// Forward elimination on a tridiagonal matrix with 2 on the two end diagonal entries, 4 on
		// the inner ones and 1 beside them. delta holds the reciprocal pivots and gamma the
		// reduced right-hand side. positions needs count + 1 entries, and count must be at least
		// 1, or delta[n - 1] is out of range.
		delta[0] = 0.5f;
		for(i = 1; i < n; ++i) {
			delta[i] = 1.0f / (4.0f - delta[i - 1]);
		}
		delta[n] = 1.0f / (2.0f - delta[n - 1]);
		gamma[0] = 3.0f * (positions[1] - positions[0]) * delta[0];
		for(i = 1; i < n; ++i) {
			gamma[i] = (3.0f * (positions[i + 1] - positions[i - 1]) - gamma[i - 1]) * delta[i];
		}
		gamma[n] = (3.0f * (positions[n] - positions[n - 1]) - gamma[n - 1]) * delta[n];
		// Back substitution from the last slope down to the first.
		derivatives[n] = gamma[n];
		for(i = n - 1; i >= 0; --i) {
			derivatives[i] = gamma[i] - delta[i] * derivatives[i + 1];
		}
		for(i = 0; i < n; ++i) {
			float a = positions[i + 0];
			float b = positions[i + 1];
			float c = derivatives[i + 0];
			float d = derivatives[i + 1];
			// Each segment gets the start value, the start slope and two higher coefficients
			// fitted to the end value and end slope. For points 0 and 1 with count 1 both slopes
			// come out as 1, so the segment is (0, 1, 0, 0), a straight line.
			segments[i] = new CubicSegment(a, c, 3.0f * (b - a) - 2.0f * c - d, 2.0f * (a - b) + c + d);
		}
		return segments;
	}
}
