package unnamed;

import java.io.Serializable;

public class GaussianDerivative implements Signal,
    Serializable {

  private static final long serialVersionUID = -6500229089670174766L;

  /**
   * Create a new gaussian derivative from its parameters.
   *
   * @param amplitude
   * @param mean
   * @param standardDeviation
   */
  public GaussianDerivative(double amplitude, double mean,
      double standardDeviation) {
    if (standardDeviation == 0) {
      throw new DefaultWrapper();
    }
    this.amplitude = amplitude;
    this.mean = mean;
    this.variance = standardDeviation * standardDeviation;
  }

  /**
   * Creates a new gaussian derivative from parameters as an array.
   * <p>
   * arrays should be [amplitude, mean, standardDeviation]
   * 
   * @param parameters
   */
  public GaussianDerivative(double[] parameters) {
    if (parameters == null) {
      throw new NullArgumentException(ErrorCodes.NULL_PARAMETERS);
    }

    if (parameters.length != 3) {
      throw new DimensionMismatchException2(3, parameters.length);
    }
    if (parameters[2] == 0) {
      throw new DefaultWrapper();
    }

    this.amplitude = parameters[0];
    this.mean = parameters[1];
    this.variance = parameters[2] * parameters[2];
  }

  public double evaluate(double input) {
    double differenceFromMean = (input - mean);
    return (-amplitude / variance) * differenceFromMean *
     Math.exp(-(differenceFromMean * differenceFromMean) / 
        (2 * variance));
  }

  private final double amplitude, mean, variance;
}
