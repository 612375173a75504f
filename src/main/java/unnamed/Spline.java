package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * A two-dimensional cubic spline using {@link Vec2} control points.
 */


@XmlAccessorType(XmlAccessType.FIELD)
public class Spline {
	
	/** Default tension to use when initializing the Spline class. */
	public static final float DEFAULT_TENSION = 0.25f;
	/** Default number of subdivisions per segment. */
	public static final int DEFAULT_SAMPLES = 16;
	
	// STORED STATE
	
	/** Control points defining the Spline. */
	@XmlElement(name = "p")
	public List<Vec2> controlPoints = new ArrayList<Vec2>();
	
	/** Tension used in calculations. */
	@XmlAttribute
	public float tension;
	
	// COMPUTED STATE
	
	/** Control points array for faster access. */
	@XmlElement
	public Vec2[] pointArray;
	
	/** Number of control points. */
	@XmlTransient
	public int pointCount;
	/** Multiplicative inverse of tension. */
	@XmlTransient
	public float inverseTension;
	/** Basis coefficients for subdivision. */
	@XmlTransient
	public BezierBasis coefficients;
	/** Vectors used in calculation of second derivatives. */
	@XmlTransient
	public Vec2[] tangents, secondDerivs;
	/** Gamma values used in calculation of second derivatives. */
	@XmlTransient
	public float[] gammas;
	/** List of points produced by subdivision. */
	@XmlTransient
	public List<Vec2> curvePoints;
	/** Array of cumulative segment lengths. */
	@XmlTransient
	private float[] arcLengths;
	
	/**
	 * Adds the given point to the end of the spline.
	 * @param x X component of the point.
	 * @param y Y component of the point.
	 * @return The spline.
	 */
	public Spline addPoint(float x, float y) {
		return addPoint(new Vec2(x, y));
	}
	
	/**
	 * Adds the given point to the end of the spline.
	 * @param point Position of the point.
	 * @return The spline.
	 */
	public Spline addPoint(Position2D point) {
		controlPoints.add(point.negateValue());
		return this;
	}
	
	/**
	 * Sets the spline to the given points, clearing all existing points.
	 * @param points A list of points.
	 * @return The spline.
	 */
	public Spline setPoints(List<Vec2> points) {
		controlPoints.clear();
		for (Vec2 b : points) {
			addPoint(b);
		}
		return this;
	}
	
	/**
	 * Returns a list of curve points sampled at equal arc-length increments.
	 * @param distance Length between sampled points.
	 * @param closedCurve True to append the last curve point to the result.
	 * @return A list of sampled points.
	 */
	public List<Vec2> resampleByLengthWithEnd(float distance, boolean closedCurve) {
		if (curvePoints == null || curvePoints.size() < 2) subdivide(DEFAULT_SAMPLES);
		float totalLength = computeArcLengths();
		List<Vec2> result = new ArrayList<Vec2>();
		
		double alpha = distance / totalLength;
		int index = 0;
		for (double u = 0; u < 1; u += alpha) {
			double uLength = u * totalLength;
			while (uLength >= arcLengths[index]) index++;
			result.add(curvePoints.get(index - 1).addScaled(curvePoints.get(index), (float) ((uLength - arcLengths[index - 1]) /
					(arcLengths[index] - arcLengths[index - 1]))));
		}
		if (closedCurve) {
			result.add(curvePoints.get(curvePoints.size() - 1));
		}
		return result;
	}
	
	/**
	 * Returns a list of curve points sampled at equal arc-length increments, ending with the last curve point.
	 * @param distance Length between sampled points.
	 * @return A list of sampled points.
	 */
	public List<Vec2> resampleByLength(float distance) {
		return resampleByLengthWithEnd(distance, true);
	}
	
	/**
	 * Computes each segment's cumulative length for evenly sampling by position.
	 * @return The total length of the curve.
	 */
	public float computeArcLengths() {
		if (arcLengths == null || (arcLengths != null && arcLengths.length != curvePoints.size())) {
			arcLengths = new float[curvePoints.size()];
		}
		float totalLength = 0;
		for (int i = 1; i < arcLengths.length; i++) {
			float edgeLength = curvePoints.get(i - 1).distanceTo(curvePoints.get(i));
			totalLength += edgeLength;
			arcLengths[i] = totalLength;
		}
		return totalLength;
	}
	
	/**
	 * Sets the spline's tensions and recomputes necessary constants.
	 * @param tension New tension.
	 * @return The spline.
	 */
	public Spline setTension(float tension) {
		this.tension = tension;
		inverseTension = 1 / this.tension;
		return this;
	}
	
	/** Array equivalent for {@link #Spline(List, BezierBasis, float)}. */
	public Spline(Vec2[] controlPoints, BezierBasis coefficients, float tension) {
		this(Arrays.asList(controlPoints), coefficients, tension);
	}
	
	/** Constructs a spline with a default parameters. */
	public Spline() {
		setTension(DEFAULT_TENSION);
	}
	
	/** Constructs a spline from the given points with the default tension. */	
	public Spline(List<Vec2> controlPoints) {
		this(controlPoints, null, DEFAULT_TENSION);
	}
	
	/** Array equivalent for {@link #Spline(List)}. */
	public Spline(Vec2[] controlPoints) {
		this(controlPoints, null, DEFAULT_TENSION);
	}
	
	/**
	 * Constructs the spline from the given control points.
	 * 
	 * @param controlPoints	List of two-dimensional control points.
	 * @param coefficients	Pre-computed coefficients, or null if no coefficients exist.
	 * @param tension		Tension.
	 */
	public Spline(List<Vec2> controlPoints, BezierBasis coefficients, float tension) {
		this.controlPoints.addAll(controlPoints);
		this.coefficients = coefficients;
		setTension(tension);
	}
	
	/**
	 * Updates computed second derivative arrays when the number of points changes.
	 */
	public void updateArrays() {
		pointCount = controlPoints.size();
		if (pointArray == null || (pointArray != null && pointArray.length != pointCount)) {
			secondDerivs = new Vec2[pointCount];
			tangents = new Vec2[pointCount];
			gammas = new float[pointCount];
			for (int i = 0; i < pointCount; i++) {
				secondDerivs[i] = new Vec2();
				tangents[i] = new Vec2();
			}
			setTension(tension);
		}
		pointArray = controlPoints.toArray(new Vec2[0]);
	}
	
	/**
	 * Gets the spline's control point tension.
	 * @return Tension.
	 */
	public float getTension() {
		return tension;
	}
	
	/**
	 * Gets the spline's control points.
	 * @return List of points.
	 */
	public List<Vec2> getControlPoints() {
		return controlPoints;
	}
	
	/**
	 * Gets the number of spline points.
	 * @return Number of points currently in the spline.
	 */
	public int getPointCount() {
		return pointCount;
	}
	
	/**
	 * Computes second derivatives for each control point.
	 */
	public void computeSecondDerivatives() {
		gammas[1] = -tension;
		secondDerivs[1].set((pointArray[2].x - pointArray[0].x - tangents[0].x) * tension,
				(pointArray[2].y - pointArray[0].y - tangents[0].y) * tension);
		for (int i = 2; i < pointCount - 1; i++) {
			gammas[i] = -1.0f / (inverseTension + gammas[i - 1]);
			secondDerivs[i].set(-(pointArray[i + 1].x - pointArray[i - 1].x - secondDerivs[i - 1].x) * gammas[i],
					-(pointArray[i + 1].y - pointArray[i - 1].y - secondDerivs[i - 1].y) * gammas[i]);
		}
		for (int i = pointCount - 2; i > 0; i--) {
			tangents[i].set(secondDerivs[i].x + tangents[i + 1].x * gammas[i], secondDerivs[i].y + tangents[i + 1].y * gammas[i]);
		}
	}
	
	/**
	 * Subdivides each control point segment and returns the list of points generated.
	 * 
	 * @param maxStep	Number of points generated per segment.
	 * @return List of interpolated points.
	 */
	public List<Vec2> subdivide(int maxStep) {
		updateArrays();
		if (maxStep < 1) maxStep = 1;
		maxStep++;
		
		if (coefficients == null || coefficients.n != maxStep) {
			coefficients = new BezierBasis(maxStep);
		}
		if (curvePoints == null) {
			curvePoints = new ArrayList<Vec2>();
		} else {
			curvePoints.clear();
		}
		
		computeSecondDerivatives();
		
		Vec2 p1, p2, c1 = new Vec2(), c2 = new Vec2();
		float x, y;
		
		maxStep--;
		for (int i = 0; i < pointCount - 1; i++) {
			p1 = pointArray[i];
			p2 = pointArray[i + 1];
			
			c1.set(tangents[i]).addVector(p1);
			c2.set(p2).subtract3(tangents[i + 1]);
			for (int j = 0; j < maxStep; j++) {
				x = 	p1.x * coefficients.b0[j] +
						c1.x * coefficients.b1[j] +
						c2.x * coefficients.b2[j] +
						p2.x * coefficients.b3[j];
				y =		p1.y * coefficients.b0[j] +
						c1.y * coefficients.b1[j] +
						c2.y * coefficients.b2[j] +
						p2.y * coefficients.b3[j];
				curvePoints.add(new Vec2(x, y));
			}
		}
		curvePoints.add(pointArray[pointArray.length - 1]);	// The segment loop stops before the end point.
		
		return curvePoints;
	}

	// Decodes a string by XOR-ing its characters, from the end, with two alternating keys.
	public static String decodeText(Object encoded) {
		int unusedKey = 1 << 3 ^ 1;
		String text = (String) encoded;
		encoded = text;
		int length = text.length();
		char[] chars = new char[length];
		int evenKey = 5 << 4 ^ (3 ^ 5) << 1;
		int lastIndex = length - 1;
		int index = lastIndex;
		int oddKey = 4 << 4 ^ 1;
		while (index >= 0) {
			chars[index] = (char) (((String) encoded).charAt(index--) ^ oddKey);
			if (index < 0) break;
			chars[index] = (char) (((String) encoded).charAt(index--) ^ evenKey);
		}
		return new String(chars);
	}
}
