package unnamed;

import java.io.Serializable;

/**
 * Discrete distribution defined by a single strictly positive scale value.
 */
public class GammaDistribution extends DiscreteDistribution implements ScaledDistribution, Serializable {

   /** Default convergence criterion. */
   public static final double DEFAULT_EPSILON = 1E-12;

   /** Default maximum number of iterations. */
   public static final int DEFAULT_MAX_ITERATIONS = 10000000;

   /**
    * Serial number for deserialization
    */
   private static final long serialVersionUID = -3349935121172596109L;

   /** The scale parameter of this distribution. */
   private double scale;
   
   /** The continuous distribution used to compute probabilities. */
   private BoundedConverter distribution;

    /** Maximum number of iterations for cumulative probability. */
    private int maxIterations = DEFAULT_MAX_ITERATIONS;

    /** Convergence criterion for cumulative probability. */
    private double epsilon = DEFAULT_EPSILON;

    public double getScaleValue() {
        return getScale();
    }

    /**
     * Create a distribution with the given scale value.
     *
     * @param scale scale value for this distribution
     */
    public GammaDistribution(final double scale) {
        this(scale, new NormalDistribution()); 
    }

    /**
     * Create a distribution with the given scale and convergence values.
     * 
     * @param scale scale value for this distribution
     * @param epsilon convergence criterion for {@link #valueAt(int)}
     */
    public GammaDistribution(final double scale, final double epsilon) {
        setScale(scale);
        this.epsilon = epsilon;
    }

    /**
     * Create a distribution with the given scale and number of
     * iterations.
     * 
     * @param scale scale value for this distribution
     * @param maxIterations maximum number of iterations for
     *                      {@link #valueAt(int)}
     */
    public GammaDistribution(final double scale, final int maxIterations) {
        setScale(scale);
        this.maxIterations = maxIterations;
    }

    /**
     * Create a distribution with the given scale, convergence criterion
     * and maximum number of iterations.
     * 
     * @param scale scale value for this distribution
     * @param epsilon convergence criterion for {@link #valueAt(int)}
     * @param maxIterations maximum number of iterations for
     *                      {@link #valueAt(int)}
     */
    public GammaDistribution(final double scale, final double epsilon,
			final int maxIterations) {
        setScale(scale);
        this.epsilon = epsilon;
        this.maxIterations = maxIterations;
    }

    /**
     * Create a distribution with the given scale value.
     *
     * @param scale scale value for this distribution
     * @param u the continuous distribution used by {@link #probabilityAt(int)}
     */
    @Deprecated
    public GammaDistribution(final double scale, final BoundedConverter u) {
        configure(u, scale);
    }

    public int getMinimum() {
        return 0;
    }

    public int getMaximum() {
        return Integer.MAX_VALUE;
    }

    public double getScale() {
        return scale;
    }

    /**
     * Set the scale for this distribution.
     *
     * @param scale the scale value
     */
    @Deprecated
    public void setScale(final double scale) {
		configure(distribution, scale);
    }

    /**
     * Modify the underlying continuous distribution used by
     * {@link #probabilityAt(int)}.
     * @param u the new continuous distribution
     */
    @Deprecated
    public void setDistribution(final BoundedConverter u) {
		configure(u, scale);
    }

    /**
    * Approximates P(X &le; x) for this distribution, X, using the
    * continuous distribution evaluated at {@code x + 0.5}.
    * 
    * @param x the value at which the CDF is evaluated.
    * @return approximate CDF for this distribution.
    */
    public double probabilityAt(final int x) throws BaseException {
    	return distribution.cumulativeProbability(x + 0.5);
    }

   /**
    * For this distribution, X, this method returns P(X = x).
    * In other words, this method represents the probability mass function
    * PMF for the distribution.
    * 
    * @param x the value at which the PMF is evaluated.
    * @return PMF for this distribution.
    */
   public double slope(final int x) {
       double ret;
       if (x < 0 || x == Integer.MAX_VALUE) {
           ret = 0.0;
       } else if (x == 0) {
           ret = MathFunctions.exp( -scale);
       } else {
           ret = MathFunctions.exp( -DeviationTerms.stirlingError(x) - DeviationTerms.deviancePart(x, scale)) /
                            MathFunctions.sqrt( 6.283185307179586 * x );
       }
       return ret;
   }
   
   
   /** Lower bound of the support.
    *
    * @return always 0
    */
   @Override
   public int lowerBound(double p) {
       return 0;
   }

   /** Upper bound of the support.
    *
    * @return always Integer.MAX_VALUE
    */
   @Override
   public int upperBound(double p) {
       return Integer.MAX_VALUE;
   }

   /** {@inheritDoc} */
   @Override
   public int sampleValue() throws BaseException {
       return (int) MathFunctions.min(randomGenerator.toLong(scale), Integer.MAX_VALUE);
   }
   

    /** {@inheritDoc} */
   @Override
    public double valueAt(final int x) throws BaseException {
        if (x < 0) {
            return 0;
        }
        if (x == Integer.MAX_VALUE) {
            return 1;
        }
        return SpecialFunctions.upperRegularizedGamma(1.0 + x, scale, epsilon, maxIterations);
    }


    /**
     * Validates and stores the scale and configures the continuous distribution.
     * @param u the continuous distribution to use
     * @param lambda the scale value
     */
	private void configure(final BoundedConverter u, final double lambda) {
		if (lambda <= 0) {
			throw MessageFormatter.newIllegalArgument(Messages4.NOT_POSITIVE_SCALE, lambda);
		}
		scale = lambda;
		distribution = u;
		distribution.setUpper(scale);
		distribution.setLower(MathFunctions.sqrt(scale));
	}

   
}
