package unnamed;

/**
 * Interface for functions mapping vectors of doubles, with sampling over
 * a distribution.
 *
 */
public interface VectorFunction3 {

  /**
   * Evaluates this function for the given vector.
   * @param d the argument vector.
   * @return the result vector.
   * @throws IllegalArgumentException if d is not accepted.
   */
  public double[] evaluate(double[] d) throws IllegalArgumentException;


  /**
   * Produces inverse samples of the given distribution in a range.
   * @param d the distribution to sample.
   * @param lo the lower bound of the range.
   * @param hi the upper bound of the range.
   * @param size the number of values to produce.
   * @return the produced values.
   * @throws EvalException if evaluation fails.
   * @throws IllegalArgumentException if an argument is not accepted.
   */
  public double[] sampleRangeInverse(Signal d, double lo, double hi, int size)
    throws ValuesException, IllegalArgumentException;


  /**
   * Produces samples of the given distribution in a range.
   * @param d the distribution to sample.
   * @param lo the lower bound for the range to sample.
   * @param hi the upper bound for the range to sample.
   * @param size the number of values to produce.
   * @return the produced values.
   * @throws EvalException if evaluation fails.
   * @throws IllegalArgumentException if an argument is not accepted.
   */
  public double[] sampleRange(Signal d, double lo, double hi, int size)
    throws ValuesException, IllegalArgumentException;


  /**
   * Evaluates the inverse of this function for the given vector.
   * @param d the argument vector.
   * @return the result vector.
   * @throws IllegalArgumentException if d is not accepted.
   */
  public double[] evaluateInverse(double[] d) throws IllegalArgumentException;
}
