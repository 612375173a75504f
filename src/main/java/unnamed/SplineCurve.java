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
 * Implementation of a basic spline with tension option.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SplineCurve {
  /**
   * Default catmull-rom tension
   */
  public static final float DEFAULT_TENSION = .25f;

  /**
   * Default number of samples to split curve into
   */
  public static final int DEFAULT_SAMPLE_COUNT = 16;

  /**
   * points falling on the curve
   */
  @XmlElement(name = "c")
  public Vector32[] pointArray;

  /**
   * number of points on the actual curve
   */
  @XmlTransient
  public int count;

  /**
   * Tangent points.
   */
  @XmlTransient
  public Vector32[] tangents;

  /**
   * The catmull-rom tension that controls how much the points and control
   * points are magnified.
   */
  @XmlAttribute(name = "A")
  public float tension;

  /**
   * Inverse tension
   */
  @XmlTransient
  public float inverseTension;

  /**
   * Scratch vector used during various computations
   */
  @XmlTransient
  public Vector32[] scratch;

  /**
   * Factors of the tridiagonal elimination.
   */
  @XmlTransient
  public float[] diagonal;

  /**
   * Cached length values
   */
  @XmlTransient
  public float[] lengths;

  /**
   * Control points.
   */
  @XmlElement(name = "p")
  public List<Vector32> points;

  /**
   * Sampled points of the curve.
   */
  @XmlTransient
  public List<Vector32> samples;

  /**
   * A cached matrix for sampling the spline.
   */
  @XmlTransient
  public BezierBasis basis;

  /**
   * Constructor
   */
  public SplineCurve() {
    points = new ArrayList<Vector32>();
    setTension(DEFAULT_TENSION);
  }

  /**
   * Constructor
   */
  public SplineCurve(List<Vector32> points) {
    this(points, null, DEFAULT_TENSION);
  }

  /**
   * Constructor
   */
  public SplineCurve(List<Vector32> points, BezierBasis basis, float tension) {
    this.points = new ArrayList<Vector32>();
    this.points.addAll(points);
    this.basis = basis;
    setTension(tension);
  }

  /**
   * Constructor
   */
  public SplineCurve(Vector32[] points) {
    this(points, null, DEFAULT_TENSION);
  }

  /**
   * Constructor
   */
  public SplineCurve(Vector32[] points, BezierBasis basis, float tension) {
    this(Arrays.asList(points), basis, tension);
  }

  /**
   * Adds a point to this curve.
   */
  public SplineCurve addPointXYZ(float x, float y, float z) {
    return addPoint(new Vector32(x, y, z));
  }

  /**
   * Adds a point to this curve.
   */
  public SplineCurve addPoint(InterpolatablePoint p) {
    points.add(p.getVector());
    return this;
  }

  /**
   * Sets the tension value
   */
  public SplineCurve setTension(float tension) {
    this.tension = tension;
    this.inverseTension = 1 / this.tension;
    return this;
  }

  /**
   * Pre-calculates internal vectors used for Catmul-ROm spline calculations
   */
  public void prepare() {
    this.count = this.points.size();

    if (pointArray == null || (pointArray != null && pointArray.length != count)) {
      scratch = new Vector32[count];
      tangents = new Vector32[count];
      diagonal = new float[count];

      for (int i = 0; i < count; i++) {
        scratch[i] = new Vector32();
        tangents[i] = new Vector32();
      }

      this.setTension(this.tension);
    }

    //update point array
    this.pointArray = this.points.toArray(new Vector32[0]);
  }

  /**
   * Computes tangents by Tridiagonal Matrix Algorithm.
   * A system of linear equations is used in this step.
   */
  public void computeSecondDerivatives() {
    diagonal[1] = -tension;
    scratch[1].set(
            tension * (pointArray[2].x - pointArray[0].x - tangents[0].x),
            tension * (pointArray[2].y - pointArray[0].y - tangents[0].y),
            tension * (pointArray[2].z - pointArray[0].z - tangents[0].z)
    );

    for (int i = 2; i < count - 1; i++) {
      diagonal[i] = -1 / (inverseTension + diagonal[i - 1]);
      scratch[i].set(
              -diagonal[i] * (pointArray[i + 1].x - pointArray[i - 1].x - scratch[i - 1].x),
              -diagonal[i] * (pointArray[i + 1].y - pointArray[i - 1].y - scratch[i - 1].y),
              -diagonal[i] * (pointArray[i + 1].z - pointArray[i - 1].z - scratch[i - 1].z)
      );
    }

    for (int i = count - 2; i > 0; i--) {
      tangents[i].set(
              scratch[i].x + diagonal[i] * tangents[i + 1].x,
              scratch[i].y + diagonal[i] * tangents[i + 1].y,
              scratch[i].z + diagonal[i] * tangents[i + 1].z
      );
    }
  }

  /**
   * Resamples this curve into a spline with a smooth curve
   */
  public List<Vector32> resample(int splitCount) {
    //make sure this curve is initialized
    this.prepare();

    if (splitCount < 1)
      splitCount = 1;

    splitCount += 1;

    //update bicubic basis in order to generate a curve with different splits
    if (basis == null || basis.n != splitCount) {
      basis = new BezierBasis(splitCount);
    }

    if (samples == null) {
      samples = new ArrayList<Vector32>();
    } else {
      samples.clear();
    }

    //compute derivates from control points
    computeSecondDerivatives();

    Vector32 tA = new Vector32();
    Vector32 tB = new Vector32();

    //use bicubic basis functions to move around control points
    for (int i = 0, n = count - 1; i < n; i += 1) {
      Vector32 start = pointArray[i];
      Vector32 end = pointArray[i + 1];

      tA.assign(start.add(tangents[i]));
      tB.assign(end.sub(tangents[i + 1]));

      for (int j = 0; j < splitCount - 1; j++) {
        //compute point along the curve
        float x = start.x * basis.b0[j] + tA.x * basis.b1[j] + tB.x * basis.b2[j] + end.x * basis.b3[j];
        float y = start.y * basis.b0[j] + tA.y * basis.b1[j] + tB.y * basis.b2[j] + end.y * basis.b3[j];
        float z = start.z * basis.b0[j] + tA.z * basis.b1[j] + tB.z * basis.b2[j] + end.z * basis.b3[j];

        //push point onto samples
        samples.add(new Vector32(x, y, z));
      }
    }

    samples.add(pointArray[pointArray.length - 1]);
    return samples;
  }

  /**
   * Fetches a list of samples that are constrained to the total length
   */
  public List<Vector32> sample(float distance) {
    return sampleByLength(distance, true);
  }

  /**
   * Computes and samples curve according to length
   */
  public List<Vector32> sampleByLength(float distance, boolean append) {
    //make sure something is generated
    if (samples == null || samples.size() < 2) {
      resample(DEFAULT_SAMPLE_COUNT);
    }

    float length = getLength();
    ArrayList<Vector32> r = new ArrayList<Vector32>();

    double progress = 0;
    double adv = distance / length;
    int i = 0;

    while (progress < 1) {
      double start = progress * length;

      while (start >= lengths[i]) {
        i++;
      }

      Vector32 at = samples.get(i - 1).interpolate(samples.get(i), (float) ((start - lengths[i - 1]) / (lengths[i] - lengths[i - 1])));

      r.add(at);
      progress += adv;
    }

    if (append) {
      //last point
      r.add(samples.get(samples.size() - 1));
    }

    return r;
  }

  /**
   * Updates the cached cumulative lengths and returns the total length.
   */
  public float getLength() {
    if (lengths == null || (lengths != null && lengths.length != samples.size())) {
      //init samples
      lengths = new float[samples.size()];
    }

    //update length to reflect new samples
    float last = 0;

    for (int i = 1; i < lengths.length; i++) {
      last += samples.get(i - 1).distanceTo(samples.get(i));
      lengths[i] = last;
    }

    return last;
  }

  /**
   * Sets the list of points in this curve.
   */
  public SplineCurve setPoints(List<Vector32> points) {
    this.points.clear();

    for (Vector32 p : points) {
      this.addPoint(p);
    }

    return this;
  }

  public List<Vector32> getPoints() {
    return this.points;
  }

  public int getCount() {
    return this.count;
  }

  public float getTension() {
    return tension;
  }
}
