package unnamed;

import java.io.Serializable;

/**
 * <p>
 * Implements the <a href="http://mathworld.wolfram.com/GaussianFunction.html">
 * Gaussian function</a>.
 * <p>
 * The parametric Gaussian function contains four parameters: the baseline,
 * the amplitude, the <code>mean</code> and the <code>standard deviation</code>.
 *
 */
public class GaussianFunction implements ValueProvider, Serializable {

	/** Serialization identifier */
	private static final long serialVersionUID = -3195385616125629512L;

	/** Mean for this distribution. */
    private final  double mean;
    /** Standard deviation for this distribution. */
    private final double sigma;
    /** Vertical scale parameter. */
    private final  double amplitude;
    /** Base DC offset. */
    private final  double baseline;

    /**
     * Returns the parameter <code>mean</code>.
     *
     * @return the mean of the distribution
     */
    public double getMean() {
        return mean;
    }

    /**
     * Returns the parameter <code>standard deviation</code>.
     *
     * @return the standard deviation of the distribution
     */
    public double getSigma() {
        return sigma;
    }

    public double getBaseline() {
        return this.baseline;
    }

    public double getAmplitude() {
        return this.amplitude;
    }

    /**
     * {@inheritDoc}
     */
    public double evaluate(final double x) {
    	 final double xMinusMean = x - this.mean;
    	 return baseline + amplitude * Math.exp(-xMinusMean * xMinusMean / (2.0 * (sigma * sigma)));
    }

    /**
     * Creates a Gaussian function.
     *
     * @param baseline DC offset.
     * @param amplitude The peak value.
     * @param mean The parametric mean value.
     * @param standardDeviation The parametric standard deviation.
     * @throws DefaultWrapper if {@code standardDeviation} is zero.
     */
    public GaussianFunction(double baseline,double amplitude,
    		                final double mean, final double standardDeviation) {
    	if (standardDeviation == 0.0) throw new DefaultWrapper();
    	this.baseline = baseline;
    	this.amplitude = amplitude;
        this.mean = mean;
        this.sigma = standardDeviation;
    }

    /**
     * Creates a Gaussian function using the given parameter array. The array
     * is arranged as baseline,amplitude,mean,std.
     *
     * @param parameters the correctly ordered parameter set
     * @throws DomainException if the parameters array is {@code null}
     * @throws DimensionMismatchException2 if the array length is wrong
     * @throws DefaultWrapper if the fourth parameter is zero
     */
    public GaussianFunction(final double[] parameters) {
    	if (parameters == null) throw new DomainException(Messages4.NULL_ARGUMENT);

    	if (parameters.length != 4) {
            throw new DimensionMismatchException2(4, parameters.length);
        }

        if (parameters[3] == 0.0) throw new DefaultWrapper();

        this.baseline = parameters[0];
        this.amplitude = parameters[1];
        this.mean = parameters[2];
        this.sigma = parameters[3];
    }
    
    public Signal getSource() {
        return new GaussianDerivative(this.amplitude, this.mean, this.sigma);
    }
}
