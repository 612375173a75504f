/*
 * Student's t distribution with positive degrees of freedom. It gives the mean and variance in
 * closed form and computes the CDF through the regularized incomplete beta function. The inverse
 * CDF goes to the superclass solver, except at 0 and 1, and the solver's accuracy is fixed at
 * construction.
 */
package unnamed;

import java.io.Serializable;

public class TDistribution extends AbstractContinuousDistribution
		implements
		ParameterizedSampler0,
		Serializable {

	/**
	 * Solver accuracy used by the one-argument constructor.
	 */
	public static final double DEFAULT_ACCURACY = 1e-09d;

	private static final long serialVersionUID = -5852615386664158222L;

	private double degreesOfFreedom;

	/**
	 * Returned by getSolverAbsoluteAccuracy for the inherited inverse-CDF search.
	 */
	private final double accuracy;

	public TDistribution(double degreesOfFreedom) {
		
		this(degreesOfFreedom, DEFAULT_ACCURACY);
	
	}

	public TDistribution(double degreesOfFreedom, double inverseCumAccuracy) {
		validateAndSetDegreesOfFreedom(degreesOfFreedom);
		accuracy = inverseCumAccuracy;
	}

	@Override
	public double density(double x) {

		return 0.0;

	}

	/**
	 * The mean is 0 only for more than 1 degree of freedom, and undefined (NaN) otherwise.
	 */
	public double getMean() {
		
		double df = getValue();
		if(df > 1.0)		
			return 0.0;
		else
			return Double.NaN;

	}


	/**
	 * For df=4 this gives 4/(4−2)=2. For df=1.5 it is infinite, and for df≤1 it is NaN.
	 */
	public double getVariance() {
		
		double df = getValue();
		if (df > 2) {
			return df / (df - 2);
		}
		if (df > 1 && df <= 2) {
			return Double.POSITIVE_INFINITY;
		}
		return Double.NaN;
	
	}

		@Override
	public double getInitialGuess(double x) {
	
		return -1.7976931348623157E308d;
	
	}

	@Override
	public double getDomainUpperBound(double x) {

		return Double.MAX_VALUE;

	}

	@Override
	public double getSolverAbsoluteAccuracy() {
		return accuracy;
	}

	public double getValue() {

		return degreesOfFreedom;

	}
	
	/**
	 * The beta term is the mass beyond |x| in both tails, so half of it is one tail. For df=1 and
	 * x=1, the beta argument is 1/(1+1)=0.5 and I₀.₅(0.5, 0.5)=0.5, so the result is 1−0.25=0.75.
	 * x=0 returns 0.5 directly.
	 */
	public double cumulativeProbability(double x) throws BaseException {
		
		double pr = 0.0;
		if( x == 0){
			pr = 0.5;
		} else {
		
		double beta = BetaFunction.regularizedBeta(degreesOfFreedom / (degreesOfFreedom + (x * x)), 
												0.5 * degreesOfFreedom, 0.5);
		
			if( x < 0){
				pr =  0.5 * beta;
			} else {
				pr = 1.0 - 0.5 * beta;
			}
		}
		return pr;
	}

	@Override
	public double logDensity(double x) {
		final double n = degreesOfFreedom;
		final double nPlus1Over2 = (n + 1) / 2;
		return MathUtil.exp(SpecialFunctions.logGamma(nPlus1Over2) -
					0.5 * (MathUtil.log(Math.PI) + MathUtil.log(n)) - 
					SpecialFunctions.logGamma(n / 2) - 
					nPlus1Over2 * MathUtil.log(1 + (x * x / n)));
	}

	
	public double getInfimum() {
	
		return Double.NEGATIVE_INFINITY;
	
	}

	public double getSupremum() {
	
		return Double.POSITIVE_INFINITY;
	
	}
	
	/**
	 * Rejects zero and negative values with an IllegalArgumentException built by MessageFormatter,
	 * leaving the old value in place.
	 */
	private void validateAndSetDegreesOfFreedom(double d) {

		if (d <= 0.0)
			throw MessageFormatter.newIllegalArgument(Messages4.NOT_POSITIVE_DEGREES_OF_FREEDOM, d);
		degreesOfFreedom = d;

	}

	@Deprecated
	public void setValue(double degreesOfFreedom) {
		validateAndSetDegreesOfFreedom(degreesOfFreedom);
	}

	/**
	 * Both endpoints map to infinite quantiles, which a numeric search cannot reach, so they are
	 * answered here.
	 */
	@Override
	public double inverseCumulativeProbability(double p)
			throws BaseException {

		if (p == 0.0)
			return Double.NEGATIVE_INFINITY;
		
		if (p == 1.0)
			return Double.POSITIVE_INFINITY;
		
		return super.inverseCumulativeProbability(p);
	
	}

}
