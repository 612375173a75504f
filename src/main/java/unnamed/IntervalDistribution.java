package unnamed;

import java.io.Serializable;

/**
 * The IntervalDistribution abstract class holds the bounds of an interval
 * and a flag telling if the interval endpoints are included.
 */
@Deprecated
public abstract class IntervalDistribution implements Serializable {
  /**
   * Default serial version UID, for serialization.
   */
  private static final long serialVersionUID = 4360046376796901941L;

  /**
   * Boolean indicating if the bounds of the interval are inclusive.
   */
  private boolean inclusive;

  /**
   * The upper bound of this interval, plus,
   * the lower bound of this interval.
   */
  private final double upperBound, lowerBound;

  /**
   * Constructor for IntervalDistribution.
   *
   * @param lower The lower-bound of this interval.
   * @param upper The upper-bound of this interval.
   */
  public IntervalDistribution(double lower, double upper) {
    this.lowerBound = lower;
    this.upperBound = upper;
    this.inclusive = false;
  }

  /**
   * Constructor for an IntervalDistribution, which takes an
   * additional parameter determining if the lower &amp; upper bounds are
   * inclusive.
   *
   * @param lower The lower-bound of this interval.
   * @param upper The upper-bound of this interval.
   * @param incl  If the bounds are considered inclusive.
   */
  public IntervalDistribution(double lower, double upper,
                              boolean incl) {
    this.lowerBound = lower;
    this.upperBound = upper;
    this.inclusive = incl;
  }


  /**
   * @return If this distribution's bounds are inclusive.
   */
  public boolean isInclusive() {
    return this.inclusive;
  }

  /**
   * Set the inclusiveness of the interval.
   *
   * @param inclusive The inclusiveness of the interval.
   */
  public void setInclusive(boolean inclusive) {
    this.inclusive = inclusive;
  }


  /**
   * @return The upper bound of this interval.
   */
  public double getUpperBound() {
    return this.upperBound;
  }

  /**
   * @return The lower bound of this interval.
   */
  public double getLowerBound() {
    return this.lowerBound;
  }


  /**
   * Get the distance from the mean to the upper bound.
   *
   * @return The upper bound minus the mean.
   */
  public double getSpread() {
    return this.upperBound - this.getMean();
  }

  /**
   * Get the mean or centre of this interval.
   *
   * @return The centre of this interval.
   */
  public abstract double getMean();


  /**
   * Evaluates this distribution at a data point.
   *
   * @param dp The data point to base our value upon.
   * @return The value for the data point passed.
   */
  public abstract double evaluate(LabeledValue3 dp);


  /**
   * Decodes a string by XOR-ing its characters, from the last one backwards,
   * alternately with two keys.
   */
  public static String xorStringChars(Object input) {
    int keyA = (2 ^ 5) << 4 ^ 4 << 1;
    String text = (String) input;
    int len = text.length();
    char outChars[] = new char[len];
    int keyB = 4;
    int keyC = (3 ^ 5) << 4 ^ 3 << 1;
    int i = (len - 1);
    for (; i >= 0;) {
      char c = text.charAt(i);
      outChars[i--] = (char) (c ^ keyC);
      if (i < 0) {
        break;
      }
      c = text.charAt(i);
      outChars[i--] = (char) (c ^ keyB);
    }
    return new String(outChars);
  }
}
