/*
 * Gives continuous distributions shared sampling and an inverse cumulative probability found by
 * root finding. Sampling goes through the public generator, which receives this distribution
 * itself, and setSeed reseeds that generator. Subclasses supply the density, an initial guess and
 * an upper domain bound for p, and these bound the root search.
 */
package unnamed;

import java.io.Serializable;

public abstract class AbstractContinuousDistribution
	extends     AbstractIntegral
	implements  Described,
				Serializable
{
	/** Serializable version identifier */
	private static final long serialVersionUID = -38038050983108802L;
	/** Generator used for sampling */
	public final RandomDataGenerator random;
	/** Default accuracy */
	private double solverAbsoluteAccuracy = 1e-6;

	public AbstractContinuousDistribution()
	{
		random = new RandomDataGenerator();
	}

	public double[] sample(int sampleSize)
		throws BaseException
	{
		if (sampleSize <= 0)
			MessageFormatter.newIllegalArgument(Messages4.NOT_POSITIVE_SAMPLE_SIZE, sampleSize);

		double[] out = new double[sampleSize];
		for (int i = 0; i < sampleSize; i++)
			out[i] = sample();
		return out;
	}

	public void setSeed(long seed)
	{
		random.setSeed(seed);
	}

	public abstract double getDomainUpperBound(double d);

	public double sample()
		throws BaseException
	{
		return random.nextFromDistribution(this);
	}

	public abstract double density(double x);

	public double logDensity(double x)
		throws MessageFormatter
	{
		throw new MessageFormatter(new UnsupportedOperationException(),Messages4.UNSUPPORTED_OPERATION);
	}

	public double inverseCumulativeProbability(double p)
		throws BaseException
	{
		if (p < 0.0 || p > 1.0)
			throw MessageFormatter.newIllegalArgument(Messages4.OUT_OF_RANGE,p,0.0,1.0);
		Signal f       = new OffsetFunction(this,p);
		double initial = getInitialGuess(p);
		double b       = getDomainUpperBound(p);
		double[] brackets = null;
		try {
			// The bracket search runs from the initial guess toward b. If it throws, either end
			// whose offset value is already within the accuracy is returned instead; otherwise the
			// failure is wrapped in a BaseException.
			brackets = RootFinder.solveUnlimited(f,density(p),initial,b);
		} catch (EvaluationException e) {
			if (MathUtil.abs(f.value(initial)) < getSolverAbsoluteAccuracy())
				return initial;
			if (MathUtil.abs(f.value(b)) < getSolverAbsoluteAccuracy())
				return b;
			throw new BaseException(e);
		}
		double root = RootFinder.solveWithAccuracy(f,brackets[0],brackets[1],getSolverAbsoluteAccuracy());
		return root;
	}

	public double getSolverAbsoluteAccuracy()
	{
		return solverAbsoluteAccuracy;
	}

	public abstract double getInitialGuess(double p);
}
