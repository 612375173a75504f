package unnamed;

/**
 * Student's t-tests.
 * <p>
 * Tests can be performed both with raw data in the form of arrays of doubles and with summary statistics in the form
 * of {@link Metrics2} objects. P-values are two-sided and computed with the {@link ParameterizedSampler distribution}
 * set in the constructor.
 */
public class TTest implements SignificanceTest {
	
	/** Cached distribution to use in p-value computations.
	 *  @deprecated see {@link #setDistribution}
	 */
	@Deprecated
	private ParameterizedSampler distribution;

	/** 
	 * Create a test instance using a default instance of TDistribution to compute p-values.
	 */
	public TTest() {
		this(new TDistribution(1.0));
	}

	/**
	 * Create a test instance using the given distribution to compute p-values. 
	 * The degrees of freedom of the {@code distribution} object are set before every
	 * p-value computation, so they have no influence on results reported by this class.
	 * 
	 * @param distribution template for continuous distribution used to compute p-values.
	 */
	@Deprecated
	public TTest(ParameterizedSampler distribution) {
		setDistribution(distribution);
	}
	
	/**
	 * Computes a paired t-test statistic for the means of two samples.
	 * 
	 * @param sample1 array of sample data values
	 * @param sample2 array of sample data values
	 * @return t statistic
	 * @throws IllegalArgumentException if the precondition is not met
	 */
	public double pairedStatistic(double[] sample1, double[] sample2) 
		throws IllegalArgumentException, BaseException {
		checkSample(sample1);
		checkSample(sample2);
		double meanD = SampleStatistics.meanDifference(sample1, sample2); // mean of the paired differences
		double varD = SampleStatistics.varianceDifference(sample1, sample2, meanD); // variance of the paired differences
		return oneSampleStatistic(meanD, 0.0, varD, sample1.length);
	}

	/**
	 * Computes a 2-sample t-test statistic, under the assumption that the 
	 * two samples have the same variance.
	 * 
	 * @param sample1 array of sample data values
	 * @param sample2 array of sample data values
	 * @return t statistic
	 * @throws IllegalArgumentException if the precondition is not met
	 */
	public double pooledStatisticArrays(double[] sample1, double[] sample2) 
		throws IllegalArgumentException {
		checkSample(sample1);
		checkSample(sample2);
		return pooledStatistic(SampleStatistics.mean(sample1), SampleStatistics.mean(sample2), 
				SampleStatistics.variance(sample1), SampleStatistics.variance(sample2), sample1.length, sample2.length);
	}

	/**
	 * Computes a 2-sample t-test statistic, without the assumption that the
	 * two samples have the same variance.
	 * 
	 * @param sample1 array of sample data values
	 * @param sample2 array of sample data values
	 * @return t statistic
	 * @throws IllegalArgumentException if the precondition is not met
	 */
	public double tStatistic(double[] sample1, double[] sample2) 
		throws IllegalArgumentException {
		checkSample(sample1);
		checkSample(sample2);
		return welchStatistic(SampleStatistics.mean(sample1), 
						SampleStatistics.mean(sample2), 
						SampleStatistics.variance(sample1), 
						SampleStatistics.variance(sample2),
						sample1.length, sample2.length);
	}

	/**
	 * Computes a 2-sample t-statistic, comparing sample means, without the 
	 * assumption that the two samples have equal variances.
	 * <p>
	 * Computes t = (m1 - m2) / sqrt(var1/n1 + var2/n2)
	 * <p>
	 * where 
	 * <ul>
	 *   <li>m1 = {@link Metrics2#getMean() mean}
	 *     of {@code sampleStats1}</li>
	 *   <li>m2 = {@link Metrics2#getMean() mean} 
	 *     of {@code sampleStats2}</li>
	 *   <li>var1 = {@link Metrics2#getVariance() variance} 
	 *     of {@code sampleStats1}</li>
	 *   <li>var2 = {@link Metrics2#getVariance() variance} 
	 *     of {@code sampleStats2}</li>
	 *   <li>n1 = {@link Metrics2#getN() n} of {@code sampleStats1}</li>
	 *   <li>n2 = {@link Metrics2#getN() n} of {@code sampleStats2}</li>
	 * </ul>
	 *
	 * @param sampleStats1  summary describing sample1
	 * @param sampleStats2  summary describing sample2
	 * @return t statistic
	 * @throws IllegalArgumentException  if the precondition is not met
	 */
	public double welchStatisticSummary(Metrics2 sampleStats1, Metrics2 sampleStats2) 
		throws IllegalArgumentException {
		checkSummary(sampleStats1);
		checkSummary(sampleStats2);
		return welchStatistic(
				sampleStats1.getMean(), sampleStats2.getMean(), 
				sampleStats1.getVariance(), sampleStats2.getVariance(), 
				sampleStats1.getCount(), sampleStats2.getCount());
	}

	/**
	 * Computes a t statistic to use in comparing the mean of the dataset described by
	 * sampleStats with m.
	 * <p>
	 * Returns t = (mean - m) / sqrt(var / n)
	 * <p>
	 * where 
	 * <ul>
	 *   <li>mean = {@link Metrics2#getMean() mean}
	 *     of {@code sampleStats}</li>
	 *   <li>var = {@link Metrics2#getVariance() variance} 
	 *     of {@code sampleStats}</li>
	 *   <li>n = {@link Metrics2#getN() n} of {@code sampleStats}</li>
	 * </ul>
	 *
	 * @param m comparison mean
	 * @param sampleStats summary describing sample data
	 * @return t-statistic
	 * @throws IllegalArgumentException if sampleStats does not contain enough data
	 */
	public double oneSamplePValueFromSummary(double m, Metrics2 sampleStats) 
		throws IllegalArgumentException {
		checkSummary(sampleStats);
		return oneSampleStatistic(
				sampleStats.getMean(), m, sampleStats.getVariance(), sampleStats.getCount());
	}

	/**
	 * Returns the <i>observed significance level</i>, or p-value, associated
	 * with a paired, two-sample, two-tailed t-test based on the data in the
	 * input arrays.
	 * <p>
	 * Finds the p-value associated with the null hypothesis 
	 * <strong>T &nbsp;=&nbsp; 0</strong> where <strong>T</strong> is the mean
	 * of the paired differences. The input arrays are not validated.
	 * 
	 * @param sample1 array of sample data values
	 * @param sample2 array of sample data values
	 * @return p-value for t-test
	 * @throws IllegalArgumentException if the precondition is not met
	 * @throws BaseException if an error occurs performing the test
	 */
	public double pairedPValue(double[] sample1, double[] sample2)
		throws IllegalArgumentException, BaseException {
		double meanD = SampleStatistics.meanDifference(sample1, sample2); // mean of the paired differences
		double varD = SampleStatistics.varianceDifference(sample1, sample2, meanD); // variance of the paired differences
		return oneSamplePValue(meanD, 0.0, varD, sample1.length);
	}
	
	/**
	 * Performs a paired t-test evaluating the null hypothesis,
	 * namely that the mean of the paired differences is 0, 
	 * that is <strong>T &nbsp;=&nbsp; 0</strong>, where  <strong>T</strong> is 
	 * the mean of the paired differences.
	 * <p>
	 * The test returns {@code true} iff the (observed) significance 
	 * level of the paired, two-sample, t-test is less than alpha.
	 * 
	 * @param sample1 array of sample data values
	 * @param sample2 array of sample data values
	 * @param alpha significance level of the test
	 * @return true if the null hypothesis can be rejected with
	 * confidence 1-alpha
	 * @throws IllegalArgumentException if the precondition is not met
	 * @throws BaseException if an error occurs performing the test
	 */
	public boolean rejectWelch(
			double[] sample1, double[] sample2, double alpha)
		throws IllegalArgumentException, BaseException {
		checkAlpha(alpha);
		return pairedPValue(sample1, sample2) < alpha;
	}

	/**
	 * Computes a 1-sample t-statistic.
	 * 
	 * This is the t-statistic used in a t-test of the null hypothesis that the population
	 * mean is equal to the value represented by <code>mu</code>
	 *
	 * @param mu constant value hypothesized for the population mean
	 * @param sample array of sample data values
	 * @return t statistic
	 * @throws IllegalArgumentException <ul><li>if sample does not contain 
	 * at least two values</li><li>if sample is null</li></ul>
	 */
	public double oneSampleTStatistic(double mu, double[] sample) 
		throws IllegalArgumentException {
		checkSample(sample);
		return oneSampleStatistic(SampleStatistics.mean(sample),
						mu, 
						SampleStatistics.variance(sample),
						sample.length);
	}

	/**
	 * Computes a one-sample t statistic.
	 * <p>
	 * Returns t = (m - hypothesizedValue) / sqrt(var / n)
	 *
	 * @param m the sample mean
	 * @param hypothesizedValue value in the null hypothesis
	 * @param var the sample variance
	 * @param n the sample n
	 * @return t-statistic
	 */
	public double oneSampleStatistic(double m, double hypothesizedValue, double var, double n) {
		return( (m - hypothesizedValue) / MathUtil.sqrt(var / n));
	}

	/** 
	 * Computes a 2-sample t-test statistic for comparing the means of
	 * two samples.
	 * <p>
	 * This test does not assume that the subpopulation variances are equal. To
	 * perform the test under the equal variances assumption, use
	 * {@link #pooledStatistic(double, double, double, double, double, double)}.
	 * </p>
	 * <p>
	 * Returns \( t = \frac{m_1 - m_2}{\sqrt{\frac{var_1}{n_1} +\frac{var_2}{n_2}}}\)
	 * </p>
	 *
	 * @param m1 the first sample mean
	 * @param m2 the second sample mean
	 * @param var1 the first sample variance
	 * @param var2 the second sample variance
	 * @param n1 the first sample n
	 * @param n2 the second sample n
	 * @return t statistic
	 */
	public double welchStatistic(double m1, double m2, 
			double var1, double var2,
			double n1, double n2) {
		return( (m1 - m2) / MathUtil.sqrt(var1 / n1 + var2 / n2));
	}

	/**
	 * Computes a 2-sample t-test statistic for comparing the means of
	 * two samples, under the assumption that the two samples have the
	 * same variance.
	 * <p>
	 * Returns \( t = \frac{m_1 - m_2}{\sqrt{s^2 (\frac{1}{n_1} + \frac{1}{n_2})}}\)
	 * where \(s^2 = \frac{(n_1 - 1) var_1 + (n_2 - 1) var_2}{n_1 + n_2 - 2}\) is the pooled variance.
	 * </p>
	 *
	 * @param m1 the sample mean
	 * @param m2 the comparison mean
	 * @param var1 the sample variance
	 * @param var2 the comparison variance
	 * @param n1 the sample n
	 * @param n2 the comparison n
	 * @return t statistic
	 */
	public double pooledStatistic(double m1, double m2, 
			double var1, double var2, 
			double n1, double n2) {
		final double pooledVariance = 
			( (n1 - 1) * var1 + (n2 - 1) * var2 ) / 
			( (n1 + n2 - 2));
		return((m1 - m2) / MathUtil.sqrt (pooledVariance * ( (1.0 / n1) + (1.0 / n2) ) ));
	}
	
	/** 
	 * Computes a 2-sample t-test statistic for comparing the means of
	 * two samples described by summaries, under the assumption that the
	 * two samples have the same variance.
	 *
	 * @param sampleStats1 first sample stats
	 * @param sampleStats2 second sample stats
	 * @return t statistic
	 * @throws IllegalArgumentException if the precondition is not met
	 */
	public double pooledStatisticSummary(
			Metrics2 sampleStats1,
			Metrics2 sampleStats2) throws IllegalArgumentException {
		checkSummary(sampleStats1);
		checkSummary(sampleStats2);
        return pooledStatistic(sampleStats1.getMean(),
                sampleStats2.getMean(),
                sampleStats1.getVariance(),
                sampleStats2.getVariance(),
                sampleStats1.getCount(),
                sampleStats2.getCount());
	}
	
	/**
	 * Returns the <i>observed significance level</i>, or p-value,
	 * associated with a one-sample, two-tailed t-test comparing the mean
	 * of the input array with the constant hypothesizedValue.
	 * <p>
	 * The number returned is the smallest significance level at which one can reject the null hypothesis that the mean equals
	 * the input value.
	 * 
	 * @param hypothesizedValue the constant m to compare the sample mean against
	 * @param sample array of sample data values
	 * @return p-value
	 * @throws IllegalArgumentException if the precondition is not met
	 * @throws BaseException if an error occurs performing the test
	 */
	public double oneSamplePValueArray(double hypothesizedValue, double[] sample) 
		throws IllegalArgumentException, BaseException {
		checkSample(sample);
		return oneSamplePValue(SampleStatistics.mean(sample), hypothesizedValue, 
								SampleStatistics.variance(sample), sample.length);
	}
	
	/**
	 * Returns the <i>observed significance level</i>, or p-value, associated
	 * with a one-sample, 2-sided t-test comparing the mean of a sample described
	 * by the given {@code sampleStats} {@link Metrics2} instance, with the
	 * constant {@code hypothesizedValue}.
	 * <p>
	 * The number returned is the smallest significance level
	 * at which one can reject the null hypothesis that the mean equals
	 * {@code hypothesizedValue}.  The returned value is twice what it would be for a
	 * 1-sided test.
	 * 
	 * @param hypothesizedValue the constant m to compare the sample mean against
	 * @param sampleStats summary describing sample data
	 * @return p-value
	 * @throws IllegalArgumentException if the precondition is not met
	 * @throws BaseException if an error occurs performing the test
	 */
	public double oneSamplePValueSummary(double hypothesizedValue, Metrics2 sampleStats)
	throws IllegalArgumentException, BaseException {
		checkSummary(sampleStats);
		return oneSamplePValue(sampleStats.getMean(), hypothesizedValue, 
				sampleStats.getVariance(), sampleStats.getCount());
	}
	
	/**
	 * Returns the <i>observed significance level</i>, or p-value, associated
	 * with a one-sample, two-tailed t-test comparing the sample mean m
	 * with hypothesizedValue.
	 * <p>
	 * The returned value is the area in the t distribution with n - 1
	 * degrees of freedom that is more extreme than t either above or
	 * below 0.
	 * 
	 * @param m the sample mean
	 * @param hypothesizedValue value to compare the sample mean against
	 * @param var the sample variance
	 * @param n the sample n
	 * @return p-value
	 * @throws BaseException if an error occurs performing the test
	 */
	public double oneSamplePValue(double m, double hypothesizedValue, double var, double n)
	throws BaseException {
		final double t = MathUtil.abs(oneSampleStatistic(m, hypothesizedValue, var, n));
        distribution.setValue(n - 1);
		return 2.0 * distribution.cumulativeProbability(-t);
	}
	
	/**
	 * Returns the <i>observed significance level</i>, or p-value, associated
	 * with a two-tailed t-test comparing two sample means, under the assumption
	 * that the two samples have the same variance.
	 * <p>
	 * The number returned is the smallest significance level
	 * at which one can reject the null hypothesis that the two
	 * means are equal in favor of the two-sided alternative that they
	 * are different.
	 *
	 * @param m1 the sample mean
	 * @param m2 the comparison mean
	 * @param var1 the sample variance
	 * @param var2 the comparison variance
	 * @param n1 the sample n
	 * @param n2 the comparison n
	 * @return p-value
	 * @throws BaseException if an error occurs performing the test
	 */
	public double pooledPValue(double m1, double m2, double var1, double var2,
			double n1, double n2)
	throws BaseException {
		final double t = MathUtil.abs(pooledStatistic(m1, m2, var1, var2,  n1, n2));	
        distribution.setValue(n1 + n2 - 2);
	
		return 2.0 * distribution.cumulativeProbability(-t);
	}
	
	/**
	 * Returns the <i>observed significance level</i>, or p-value, associated
	 * with a t-test comparing the means of the datasets described by two
	 * {@link Metrics2} instances, under the assumption that the two samples
	 * have the same variance.
	 * <p>
	 * The number returned is the smallest significance level
	 * at which one can reject the null hypothesis that the two means are
	 * equal in favor of the two-sided alternative that they are different.
     * For a one-sided test, divide the returned value by 2.
	 *
	 * @param sampleStat1 summary describing sample 1, must contain at least two values
	 * @param sampleStat2 summary describing sample 2, must contain at least two values
	 * @return p-value
	 * @throws IllegalArgumentException if the precondition is not met
	 * @throws BaseException if an error occurs performing the test
	 */
	public double pooledPValueSummary(Metrics2 sampleStat1,
			Metrics2 sampleStat2)
	throws IllegalArgumentException, BaseException {
		checkSummary(sampleStat1);
		checkSummary(sampleStat2);
		return pooledPValue(sampleStat1.getMean(), sampleStat2.getMean(),
				sampleStat1.getVariance(), sampleStat2.getVariance(), 
				sampleStat1.getCount(), sampleStat2.getCount());
	}
	
	/**
	 * Returns the observed significance level, or p-value, associated with a
	 * two-sample, two-tailed t-test comparing the means for the two independent
	 * samples formed from the input arrays. The test does not assume that the
	 * underlying population variances are equal (and it allows the two samples
	 * to have different sample n). The number returned is the smallest 
	 * significance level at which one can reject the null hypothesis that the two
	 * means are equal in favor of the two-sided alternative that they are different.
	 *
	 * @param sample1 array of sample data values
	 * @param sample2 array of sample data values
	 * @return p-value
	 * @throws IllegalArgumentException if the precondition is not met
	 * @throws BaseException if an error occurs performing the test
	 */
	public double welchPValueArrays(double[] sample1, double[] sample2)
	throws IllegalArgumentException, BaseException {
		checkSample(sample1);
		checkSample(sample2);
		return welchPValueFromStats(SampleStatistics.mean(sample1), SampleStatistics.mean(sample2), 
				SampleStatistics.variance(sample1), SampleStatistics.variance(sample2),
				sample1.length, sample2.length);
	}

	/**
	 * Returns the observed significance level, or p-value, associated with a
	 * two-sample, two-tailed t-test comparing the means for the two independent
	 * samples formed from the input arrays, under the assumption that the two
	 * samples have the same variance.
	 *
	 * @param sample1 array of sample data values
	 * @param sample2 array of sample data values
	 * @return p-value
	 * @throws IllegalArgumentException if the precondition is not met
	 * @throws BaseException if an error occurs performing the test
	 */
	public double pooledPValueArrays(double[] sample1, double[] sample2)
	throws IllegalArgumentException, BaseException {
		checkSample(sample1);
		checkSample(sample2);
		return pooledPValue(SampleStatistics.mean(sample1), SampleStatistics.mean(sample2), 
				SampleStatistics.variance(sample1), SampleStatistics.variance(sample2),
				sample1.length, sample2.length);
	}
	
	/**
	 * Returns the <i>observed significance level</i>, or p-value, associated
	 * with a two-sample, two-tailed t-test comparing the means of the two
	 * samples described by the summaries. The test does not assume that the
	 * underlying population variances are equal and it allows the two samples
	 * to have different sample n.
	 *
	 * @param sampleStats1 summary describing sample data values
	 * @param sampleStats2 summary describing sample data values
	 * @return p-value
	 * @throws IllegalArgumentException if the precondition is not met
	 * @throws BaseException if an error occurs performing the test
	 */
	public double welchPValueSummary(Metrics2 sampleStats1,
			Metrics2 sampleStats2)
	throws IllegalArgumentException, BaseException {
		checkSummary(sampleStats1);
		checkSummary(sampleStats2);
		return welchPValueFromStats(
				sampleStats1.getMean(), sampleStats2.getMean(), 
				sampleStats1.getVariance(), sampleStats2.getVariance(),
				sampleStats1.getCount(), sampleStats2.getCount());
	}
	
	/**
     * Performs a 2-sided t-test evaluating the null hypothesis that two 
     * independent samples, provided as arrays, have the same mean.
     * <p>
     * The test does not assume that the underlying populations have equal
	 * variances  (and it allows the two samples to have different
     * sizes). Returns {@code true}
     * iff the null hypothesis that the means of the populations underlying
     * the samples are equal can be rejected with confidence 1-alpha.
     *
	 * @param sample1 array of sample data values
	 * @param sample2 array of sample data values
	 * @param alpha significance level of the test
	 * @return true if the null hypothesis can be rejected with
	 * confidence 1-alpha
	 * @throws IllegalArgumentException if the precondition is not met
	 * @throws BaseException if an error occurs performing the test
	 */
	public boolean rejectWelchArrays(
			double[] sample1, double[] sample2,
			double alpha)
	throws IllegalArgumentException, BaseException {
		checkAlpha(alpha);
		return welchPValueArrays(sample1, sample2) < alpha;
	}
	
	/**
     * Performs a 2-sided  t-test evaluating the null hypothesis that two 
     * independent samples, provided  as {@link Metrics2} instances, 
     * have the same mean.
     * <p>
     * The test does not assume that the underlying population variances are
     * equal and it allows the two samples to have different sizes.  Returns
     * true if the null hypothesis that the means of the populations underlying
     * the samples are equal can be rejected with confidence 1-alpha.
     *
	 * @param sampleStats1  summary describing first sample data
	 * @param sampleStats2  summary describing second sample data
	 * @param alpha significance level of the test
	 * @return true if the null hypothesis can be rejected with
	 * confidence 1-alpha
	 * @throws IllegalArgumentException if the precondition is not met
	 * @throws BaseException if an error occurs performing the test
	 */
	public boolean rejectWelchSummary(
			Metrics2 sampleStats1,
			Metrics2 sampleStats2,
			double alpha)
	throws IllegalArgumentException, BaseException {
		checkAlpha(alpha);
		return welchPValueSummary(sampleStats1, sampleStats2) < alpha;
	}
	
	/**
	 * Performs a two-sample t-test (2-tailed) comparing the means for two
	 * independent samples, under the assumption that the underlying population
	 * variances are equal. Returns {@code true} iff the null
	 * hypothesis that the means of the populations underlying the samples are
	 * equal is rejected in favor of the two-sided alternative that they are
	 * different at the 1 - alpha level of significance.
	 *
	 * @param sample1 array of sample data values
	 * @param sample2 array of sample data values
	 * @param alpha significance level of the test
	 * @return true if the null hypothesis can be rejected with
	 * confidence 1-alpha
	 * @throws IllegalArgumentException if the precondition is not met
	 * @throws BaseException if an error occurs performing the test
	 */
	public boolean rejectEqualMeans(
			double[] sample1, double[] sample2,
			double alpha)
	throws IllegalArgumentException, BaseException {
		checkAlpha(alpha);
		return pooledPValueArrays(sample1, sample2) < alpha;
	}
	
	/**
	 * Performs a two-sided, one-sample t-test evaluating the null hypothesis 
	 * that the mean of the population from which {@code sample} is drawn
	 * equals {@code mu}.
	 * <p>
	 * Returns {@code true} iff the p-value of the test is less than alpha.
	 *
	 * @param mu constant value hypothesized for the population mean
	 * @param sample array of sample data values
	 * @param alpha significance level of the test
	 * @return true if the null hypothesis can be rejected with
	 * confidence 1-alpha
	 * @throws IllegalArgumentException if the precondition is not met
	 * @throws BaseException if an error occurs performing the test
	 */
	public boolean rejectOneSampleArray(
			double mu, double[] sample,
			double alpha)
	throws IllegalArgumentException, BaseException {
		checkAlpha(alpha);
		return oneSamplePValueArray(mu, sample) < alpha;
	}
	
	/**
	 * Performs a two-sided, one-sample t-test evaluating the null hypothesis 
	 * that the mean of the population described by {@code sample} equals
	 * {@code mu}.
	 * <p>
	 * Returns {@code true} iff the p-value of the test is less than alpha.
	 *
	 * @param mu constant value hypothesized for the population mean
	 * @param sample summary describing sample data values
	 * @param alpha significance level of the test
	 * @return true if the null hypothesis can be rejected with
	 * confidence 1-alpha
	 * @throws IllegalArgumentException if the precondition is not met
	 * @throws BaseException if an error occurs performing the test
	 */
	public boolean rejectOneSampleSummary(
			double mu, Metrics2 sample,
			double alpha)
	throws IllegalArgumentException, BaseException {
		checkAlpha(alpha);
		return oneSamplePValueSummary(mu, sample) < alpha;
	}

	/**
	 * Computes approximate degrees of freedom for 2-sample t-test.
	 * 
	 * @param v1 first sample variance
	 * @param v2 second sample variance
	 * @param n1 first sample n
	 * @param n2 second sample n
	 * @return approximate degrees of freedom
	 */
	public double welchDegreesOfFreedom(
			double v1, double v2, double n1, double n2) {
		final double n1Minus1 = n1 - 1;
		final double n2Minus1 = n2 - 1;
		final double t1 = (v1 / n1) + (v2 / n2);
		final double denominator = (v1 * v1) / (n1 * n1 * (n1Minus1)) + 
                                   (v2 * v2) / (n2 * n2 * (n2Minus1));
		return (t1 * t1) / denominator;
	}

	/**
	 * Returns the <i>observed significance level</i>, or p-value, associated
	 * with a two-sample, two-tailed t-test comparing two sample means.
	 * <p>
	 * The test does not assume that the underlying population variances
	 * are equal (and it allows the two samples to have different
	 * sizes).
	 *
	 * @param m1 mean of first sample
	 * @param m2 mean of second sample
	 * @param v1 variance of first sample
	 * @param v2 variance of second sample
	 * @param n1 n of first sample
	 * @param n2 n of second sample
	 * @return p-value
	 * @throws BaseException if an error occurs computing the p-value
	 */
	public double welchPValueFromStats(double m1, double m2, 
			double v1, double v2, double n1, double n2) 
		throws BaseException {
		final double t = MathUtil.abs(welchStatistic(m1, m2, v1, v2, n1, n2));
		double degreesOfFreedom = 0.0;
		degreesOfFreedom = welchDegreesOfFreedom(v1, v2, n1, n2);
        distribution.setValue(degreesOfFreedom);
		return 2.0 * distribution.cumulativeProbability(-t);
	}
	
	/**
	 * Set the {@link ParameterizedSampler} instance to use in p-value computations.
	 * <p>
	 * Bear in mind that it is the responsibility of the caller in handling
	 * thread safety when swapping the distribution instance.</p>
	 *
	 * @param distribution distribution object
	 */
	@Deprecated
	public void setDistribution(ParameterizedSampler distribution) {
		this.distribution = distribution;
	}

	private void checkSample(double[] sample) throws IllegalArgumentException {
		if (sample == null || sample.length < 2) {
			throw MessageFormatter.newIllegalArgument(Messages4.INSUFFICIENT_DATA, sample == null ? 0 : sample.length);
		}
	}

	private void checkSummary(Metrics2 summary) throws IllegalArgumentException {
		if (summary == null || summary.getCount() < 2) {
			throw MessageFormatter.newIllegalArgument(Messages4.INSUFFICIENT_DATA, summary == null ? 0 : summary.getCount());
		}
	}

	private void checkAlpha(double alpha) throws IllegalArgumentException {
		if ((alpha <= 0.0) || (alpha > 0.5)) {
			throw MessageFormatter.newIllegalArgument(Messages4.OUT_OF_BOUND_SIGNIFICANCE_LEVEL, alpha, 0.0, 0.5);
		}
	}

}
