/*
 * Fits cubic spline segments separately to the x and y coordinates of the points and evaluates
 * them by a parameter whose integer part picks the segment and fractional part the place within
 * it. pointAtLength walks in small parameter steps, summing straight-line distances, and caches
 * samples so later queries binary-search for the nearest sample below the target length and walk
 * only the rest. reset must run before pointAtLength, since it sets both step sizes and seeds the
 * sample list with the start point.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Piecewise curve through the given points that can be sampled by parameter or by arc length.
 */

public class ParametricCurve
{
	public final int pointCount;

	private final SplineSegment[] xSplines;
	private final SplineSegment[] ySplines;
	
	private float maxStep;
	private float sampleStep;
	
	private List<Vector3> samples;
	
	public ParametricCurve(float[][] points)
	{
		pointCount = points.length;
		
		float[] x = new float[pointCount];
		float[] y = new float[pointCount];
		
		for (int i = 0; i < pointCount; ++i)
		{
			x[i] = points[i][0];
			y[i] = points[i][1];
		}

		xSplines = CubicSplineCoefficients.compute(pointCount - 1, x);
		ySplines = CubicSplineCoefficients.compute(pointCount - 1, y);
	}
	
	public final int getPointCount()
	{
		return pointCount;
	}

	public final float[] pointAt(float scale)
	{
		float[] point = new float[2];
		
		pointAt(scale, point);
		
		return point;
	}
	
	public void reset(float maxStep, float sampleStep)
	{
		this.maxStep = maxStep;
		this.sampleStep = sampleStep;
		
		// start here by default
		float x0 = xSplines[0].evaluate(0.0f);
		float y0 = ySplines[0].evaluate(0.0f);
		samples = new ArrayList<Vector3>();
		samples.add(new Vector3(x0, y0, 0));
	}
	
	public float[] pointAtLength(float desiredLength) {
		Vector3 start = samples.get(samples.size() - 1);
		while (start.length < desiredLength && desiredLength != 0) {
			float walkLength = Math.min(desiredLength - start.length, maxStep);
			float sampleStep = this.sampleStep;
			Vector3 next = walk(start.scale, walkLength, sampleStep);
			
			if (next.scale >= pointCount)
				break;
			
			// next is the object added to the list, so the next line also gives the cached sample
			// its cumulative length from the curve start; short steps near the target are not
			// cached.
			if (next.length > maxStep * 0.95f) {
				samples.add(next);
			}
			
			next.length += start.length;
			start = next;
		}
		
		int low = 0;
		int high = samples.size() - 1;
		
		while (true) {
			int mid = (low+high)/2;
			start = samples.get(mid);
			if (start.length < desiredLength) {
				if (low != mid) {
					low = mid;
				} else {
					break;
				}
			} else {
				if (high != mid) {
					high = mid;
				} else {
					break;
				}
			}
		}
		
		for (int i=low; i<=high; i++) {
			Vector3 sample = samples.get(i);
			if (sample.length <= desiredLength) {
				start = sample;
			} else {
				break;
			}
		}
		
		float lengthLeft = desiredLength - start.length;
		float step = sampleStep;
		
		start = walk(start.scale, lengthLeft, step);
		
		return new float[] {
			start.x, start.y
		};
	}
	
	private static float distance(float[] pointA, float[] pointB) {
		float dx = pointB[0] - pointA[0];
		float dy = pointB[1] - pointA[1];
		
		return (float) (Math.sqrt(dx * dx + dy * dy));
	}

	public final void pointAt(float scale, float[] point)
	{
		if (scale < 0.0f)
		{
			scale = 0.0f;
		}
		
		if (scale >= pointCount - 1)
		{
			// Keeps index at most pointCount - 2: with 4 points a scale of 3 becomes the largest
			// float below 3, giving segment 2 with s just under 1.
			scale = (pointCount - 1) - Math.ulp(pointCount - 1);
		}

		final int index = (int) scale;
		final float s = scale - index;
		
		point[0] = xSplines[index].evaluate(s);
		point[1] = ySplines[index].evaluate(s);
	}

	private Vector3 walk(float start, float desiredLength, float step) {
		float scale = start;
		float length = 0;
		float[] last = pointAt(scale);
		float[] newPoint = last;

		while (length < desiredLength) {
			if (scale >= pointCount) {
				break;
			}

			scale += step;
			newPoint = pointAt(scale);
			length += distance(last, newPoint);
			last = newPoint;
		}
		
		Vector3 result = new Vector3(newPoint[0], newPoint[1], 0);
		result.scale = scale;
		result.length = length;
		
		return result;
	}
}
