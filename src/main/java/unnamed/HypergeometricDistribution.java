package unnamed;

import java.io.Serializable;

/**
 * 초기하분포(Hypergeometric distribution).
 * 
 */
public class HypergeometricDistribution extends DiscreteDistribution implements Limits, Serializable
{

	/**
	 * Serialization identifier.
	 */
	private static final long serialVersionUID = -436928820673516179L;

	/**
	 * The sample size.
	 */
	private int sampleSize;

	/**
	 * The number of successes in the population.
	 */
	private int successes;

	/**
	 * The population size.
	 */
	private int populationSize;

	/**
	 * Construct a hypergeometric distribution with the given population size, number of successes in the population,
	 * and sample size.
	 * 
	 * @param populationSize 모집단크기
	 * @param successes 성공표본수
	 * @param sampleSize 추출표본수
	 * @throws IllegalArgumentException 추출표본수 > 모집단크기
	 * @throws IllegalArgumentException 성공표본수 > 모집단크기
	 * @throws IllegalArgumentException 모집단크기 <= 0
	 * @throws IllegalArgumentException 성공표본수 < 0
	 * @throws IllegalArgumentException 추출표본수 < 0
	 */
	public HypergeometricDistribution(int populationSize, int successes, int sampleSize)
	{
		if(successes > populationSize)
			throw MessageFormatter.newIllegalArgument(Messages4.fB, successes, populationSize);
		if(sampleSize > populationSize)
			throw MessageFormatter.newIllegalArgument(Messages4.J, sampleSize, populationSize);

		this.storePopulationSize(populationSize);
		this.storeSampleSize(sampleSize);
		this.storeSuccesses(successes);
	}

	/**
	 * The lower bound of the support:
	 * 
	 * <pre>
	 * max{0, sampleSize + successes - populationSize}
	 * </pre>
	 * 
	 * 
	 * @return lower bound of the support
	 */
	public int getSupportLowerBound()
	{
		return MathUtil.l(0, getStep() + getMinimum() - getMaximum());
	}

	/**
	 * The upper bound of the support is the number of successes in the population, unless the sample size is less,
	 * which results in an upper bound of the support equal to the sample size.
	 * 
	 * @return upper bound of the support
	 */
	public int getSupportUpperBound()
	{
		return MathUtil.F(getMinimum(), getStep());
	}

	/**
	 * Access the number of successes in the population.
	 * 
	 * @return population successes
	 */
	public int getMinimum()
	{
		return successes;
	}

	/**
	 * Access the population size.
	 * 
	 * @return 모집단크기
	 */
	public int getMaximum()
	{
		return populationSize;
	}

	/**
	 * Access the sample size.
	 * 
	 * @return 추출표본수
	 */
	public int getStep()
	{
		return sampleSize;
	}

	/**
	 * For population size <code>N</code>, number of successes <code>m</code>, and sample size <code>n</code>, the mean
	 * is <code>n * m / N</code>.
	 */
	public double getMean()
	{
		return (double)(getStep() * getMinimum()) / (double)getMaximum();
	}

	/**
	 * For population size <code>N</code>, number of successes <code>m</code>, and sample size <code>n</code>, the
	 * variance is
	 * <code>[n * m * (N - n) * (N - m)] / [N<sup>2</sup> * (N - 1)]</code>.
	 */
	public double getVariance()
	{
		double N = getMaximum();
		double m = getMinimum();
		double n = getStep();
		return (n * m * (N - n) * (N - m)) / (N * N * (N - 1));
	}

	/**
	 * Compute the hypergeometric probability of the supplied <code>x</code>.
	 * 
	 * @param populationSize the population size
	 * @param successes number of successes in the population
	 * @param sampleSize the sample size
	 * @param x the value at which the probability density function is evaluated.
	 * @return the value of the probability density function at x
	 */
	private double probabilityOf(int populationSize, int successes, int sampleSize, int x)
	{
		return MathUtil.b(LogFactorials.l(successes, x) + LogFactorials.l(populationSize - successes, sampleSize - x)
				- LogFactorials.l(populationSize, sampleSize));
	}

	/**
	 * Returns the upper bound of the support.
	 */
	@Override
	public int upperBound(double p)
	{
		return combinations(sampleSize, successes);
	}

	/**
	 * Returns the lower bound of the support.
	 */
	@Override
	public int lowerBound(double p)
	{
		return computeLowerSupport(populationSize, successes, sampleSize);
	}

	/**
	 * Returns the lowest value with non-zero probability.
	 * 
	 * @param populationSize the population size
	 * @param successes number of successes in the population
	 * @param sampleSize the sample size
	 * @return lowest value with non-zero probability.
	 */
	private int computeLowerSupport(int populationSize, int successes, int sampleSize)
	{
		return MathUtil.l(0, successes - (populationSize - sampleSize));
	}

	/**
	 * Returns the lowest and the highest value with non-zero probability.
	 * 
	 * @param populationSize the population size
	 * @param successes number of successes in the population
	 * @param sampleSize the sample size.
	 * @return the lower and upper bound of the support.
	 */
	private int[] supportBounds(int populationSize, int successes, int sampleSize)
	{
		int[] ret = new int[2];
		ret[0] = computeLowerSupport(populationSize, successes, sampleSize);
		ret[1] = combinations(successes, sampleSize);
		return ret;
	}

	/**
	 * Compute the sum of the values within a specified interval.
	 * 
	 * @param x 함수 값과 비교될 값
	 * @param lower 하한값
	 * @param stepIncrement step to increment x (-1 or 1).
	 * @param populationSize 모집단크기
	 * @param successes 성공표본수
	 * @param sampleSize 추출표본수
	 * @return sum of values in interval lower
	 */
	private double cumulativeSum(int x, int lower, int stepIncrement, int populationSize, int successes, int sampleSize)
	{
		int from;
		double cdf;

		from = x;
		cdf = probabilityOf(populationSize, successes, sampleSize, from);
		while(from != lower)
		{
			from += stepIncrement;
			cdf += probabilityOf(populationSize, successes, sampleSize, from);
		}
		return cdf;
	}

	/**
	 * Computes <code>P(X &ge; x)</code>.
	 * */
	public double cumulativeProbability(int x)
	{
		double ret = Double.NaN;
		int[] order; // 0: left bound - 1: right bound

		order = supportBounds(populationSize, successes, sampleSize);

		if(x < order[0])
		{
			ret = 1;
		}
		else if(x > order[1])
		{
			ret = 0;
		}
		else
		{
			/* sum from the upper bound down to x. */
			ret = cumulativeSum(order[1], x, -1, populationSize, successes, sampleSize);
		}
		return ret;
	}

	/**
	 * Computes <code>P(X &le; x)</code>.
	 * */
	@Override
	public double valueAt(int x)
	{
		double ret = Double.NaN;

		int[] order = supportBounds(populationSize, successes, sampleSize); // 0: left bound - 1: right bound

		if(x < order[0])
		{
			ret = 0;
		}
		else if(x >= order[1])
		{
			ret = 1;
		}
		else
		{
			/* sum from the lower bound up to x. */
			ret = cumulativeSum(order[0], x, 1, populationSize, successes, sampleSize);
		}
		return ret;
	}

	/**
	 * Returns the smaller of the two values.
	 * 
	 * @param n 첫번째 값
	 * @param a 두번째 값
	 * @return 작은 값
	 */
	private int combinations(int n, int a)
	{
		return MathUtil.F(a, n);
	}

	/**
	 * Modify the number of successes in the population.
	 * 
	 * @param successes 성공표본수
	 */
	@Deprecated
	public void setMinimum(int successes)
	{
		storeSuccesses(successes);
	}

	/**
	 * Modify the population size.
	 * 
	 * @param populationSize 모집단크기
	 */
	@Deprecated
	public void setMaximum(int populationSize)
	{
		this.storePopulationSize(populationSize);
	}

	/**
	 * Modify the sample size.
	 * 
	 * @param sampleSize 추출표본수
	 */
	@Deprecated
	public void setStep(int sampleSize)
	{
		this.storeSampleSize(sampleSize);
	}

	// ------------------------Private methods----------------------------------

	/**
	 * Modify the number of successes in the population.
	 * 
	 * @param successes 성공표본수
	 */
	private void storeSuccesses(int successes)
	{
		if(successes < 0)
			throw MessageFormatter.newIllegalArgument(Messages4.JC, successes);
		this.successes = successes;
	}

	/**
	 * Modify the population size.
	 * 
	 * @param populationSize 모집단크기
	 */
	private void storePopulationSize(int populationSize)
	{
		if(populationSize <= 0)
			throw MessageFormatter.newIllegalArgument(Messages4.dA, populationSize);
		this.populationSize = populationSize;
	}

	/**
	 * Modify the sample size.
	 * 
	 * @param sampleSize 추출표본수
	 */
	private void storeSampleSize(int sampleSize)
	{
		if(sampleSize < 0)
			throw MessageFormatter.newIllegalArgument(Messages4.V, sampleSize);
		this.sampleSize = sampleSize;
	}

	/**
	 * For this distribution, <code>X</code>, this method computes <code>P(X = x)</code>.
	 * 
	 * @param x the point at which the PMF is evaluated
	 * @return the value of the probability mass function at <code>x</code>
	 */
	public double slope(int x)
	{
		double ret;

		int[] order = supportBounds(populationSize, successes, sampleSize);
		if(x >= order[0] && x <= order[1])
		{
			double p = (double)sampleSize / populationSize;
			double q = (double)(populationSize - sampleSize) / populationSize;
			double p1 = DeviationTerms.F(x, successes, p, q);
			double p2 = DeviationTerms.F(sampleSize - x, populationSize - successes, p, q);
			double q2 = DeviationTerms.F(sampleSize, populationSize, p, q);
			ret = MathUtil.b(p1 + p2 - q2);
		}
		else
		{
			ret = 0.0;
		}
		return ret;
	}

}
