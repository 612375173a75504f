package unnamed;

public final class PoissonFunction extends BaseFunction {

  /** number one. */
  private static final double ONE = 1.0;

  private final long[] factorials = {
    1L, 1L, 2L, 6L, 24L, 120L, 720L, 5040L, 40320L, 362880L, 3628800L, 39916800L, 479001600L,
    6227020800L, 87178291200L, 1307674368000L, 20922789888000L, 355687428096000L,
    6402373705728000L, 121645100408832000L, 2432902008176640000L };

  public long factorial(int n) {
    if (n < 0 || n > 20) {
      throw new IllegalArgumentException(jj2000.j2k.nUl.F(""));
    }

    return factorials[n];
  }

  /**
   * Computes the cumulative probability by summing the probability for each value
   * from <code>0</code> to <code>n</code>.
   *
   * @param n the value at which the CDF is evaluated
   * @param avg the mean of the distribution
   * @return the cumulative probability
   */
  private double cumulativeProbability(final int n,
                                       final double avg) {
    double cdf = 0.0;

    for (int i = 0; i <= n ; i++) {
      cdf += probability(i, avg);
    }

    return cdf;
  }

  /**
   * For a random variable <code>X</code> whose values are distributed according to this distribution, this method returns <code>P(X = k)</code>.
   * In other words, this method represents the probability mass function (PMF) for the distribution.
   *
   * @param k the point at which the PMF is evaluated
   * @param avg the mean of the distribution
   * @return the probability mass function evaluated at <code>k</code>
   */
  private double probability(final int k,final double avg) {
    final double lambda = avg;

    return (Math.pow(lambda,k) * Math.exp(-lambda)) / factorial(k);
  }

  private boolean isZero(double x,double m) {
    boolean is = false;

    if ((x == 0) && (m == 0)) {
      is = true;
    }

    return is;
  }

  private boolean checkNonNegative(double v) throws CodeException {
    MathConstants.checkFinite(v);

    if (v < 0) {
      throw new CodeException(Codes.NEGATIVE_ARGUMENT);
    }

    return true;
  }

  public ColorValue evaluate(int iteration,
                            int x,
                            ColorValue paramXY,
                            ColorValue paramV,
                            ColorValue paramVState) {
    double m = 0d;
    double xCoord = 0d;
    final ColorValue cur = paramVState;
    boolean cum = ((ColorConstants) cur).isMultiBand();
    double sinValue = 0d;

    try {
      xCoord = MathConstants.resolve(paramXY,iteration,x);
      m = MathConstants.resolve(paramV,iteration,x);

      if (isZero(xCoord,m)) {
        return new ScalarValue(1.0);
      }

      checkNonNegative(xCoord);
      checkNonNegative(m);

      if(cum) {
        sinValue = cumulativeProbability((int)xCoord,m);
      } else {
        sinValue = probability((int)xCoord,m);
      }

      MathConstants.checkFinite(sinValue);
    } catch (CodeException e) {
      return e.getCode();
    }

    return new ScalarValue(sinValue);
  }
}
