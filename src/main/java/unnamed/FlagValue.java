package unnamed;

/**
 * Simple class to flag a given integer value.
 *
 */
public class FlagValue extends TaggedRecord2 {

  /**
   * Creates a new flagged value.
   * @param f the indicator flag.
   * @param v the value to flag.
   */
  public FlagValue(short f, int v) {
    super(f, v);
  }


  /**
   * Indicates whether this' value is exactly zero.
   * @return true if and only if this' value is exactly zero.
   */
  public boolean isZero() {
    return value == 0;
  }


  /**
   * Indicates whether this' value is nonzero.
   * @return true if and only if this' value is different from 0.
   */
  public boolean isNonZero() {
    return value != 0;
  }
}
