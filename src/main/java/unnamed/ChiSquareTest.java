package unnamed;

/**
 * Implementation of Pearson's chi-square test for comparing observed
 * and expected frequency counts.
 */
public class ChiSquareTest implements LongArrayMetric {
    /**
     * Returns the p-value of the two-sample chi-square test comparing
     * the two given arrays of counts.
     * @param expected first array of counts
     * @param observed second array of counts
     * @return p-value
     * @throws IllegalArgumentException if preconditions are not met
     *  described in {@link #distance(long[], long[])}
     * @throws BaseException if an error occurs computing the p-value
     */
    public double score(long[] expected, long[] observed)
    throws IllegalArgumentException, BaseException {
        distribution.setDegreesOfFreedom((double) (expected.length - 1));
        double distance = distance(expected, observed);
        return 1.0 - distribution.cumulativeProbability(distance);
    }

    /** Used to compute cumulative probabilities */
    private DegreesOfFreedomDistribution distribution;

    /**
     * Construct a ChiSquare test with the default distribution
     */
    public ChiSquareTest() {
        this(new ChiSquaredDistribution(1.0));
    }

    /**
     * Construct a ChiSquareTest with the given distribution.
     * @see #ChiSquareTest()
     */
    public ChiSquareTest(DegreesOfFreedomDistribution distribution) {
        super();
        setDistribution(distribution);
    }

    /**
     * Returns the <i>observed significance level</i>, or
     * <i>p-value</i>, associated with a chi-square goodness of fit test
     * comparing the observed counts with the expected counts.
     *
     * <p>The number returned is the smallest significance level
     * at which one can reject the null hypothesis that the observed
     * counts conform to the frequency distribution described by the
     * expected counts.</p>
     *
     * <p>The probability returned is the tail probability beyond the statistic
     * under the null hypothesis in a chi-square distribution with
     * expected.length - 1 degrees of freedom.</p>
     *
     * <p><strong>Preconditions</strong>: <ul>
     * <li><code>expected</code> must have length
     *     at least 2.</li>
     * <li><code>expected</code> and <code>observed</code> must
     *     have the same length.
     *     </li>
     * <li>all entries of observed must be non-negative. </li>
     * <li>each element of expected must be positive.
     * </li>
     * </ul>
     * If any of these conditions is violated, an
     * IllegalArgumentException is thrown.</p>
     *
     * @param expected array of expected frequency counts.
     * @param observed array of observed frequency counts.
     * @return p-value, the probability of obtaining a chi-square score
     *         at least as extreme as the one that would result from
     *         testing the null hypothesis that observed follow the
     *         distribution described by expected
     * @throws IllegalArgumentException if preconditions are not met
     * @throws BaseException if an error occurs computing the
     *         probability
     */
    public double chiSquareGoodness(double[] expected, long[] observed)
    throws IllegalArgumentException, BaseException {
        distribution.setDegreesOfFreedom(expected.length - 1.0);
        return 1.0 - distribution.cumulativeProbability(
                chiSquareGoodnessStatistic(expected, observed));
    }

    /**
     * Performs a Chi Square goodness of fit test evaluating the null
     * hypothesis that the observed counts conform to the expected
     * distribution, with significance level alpha.
     *
     * <p>Returns true iff the null hypothesis can be rejected with 100 * (1 -
     * alpha) percent confidence.</p>
     *
     * <p><strong>preconditions</strong>: <ul>
     * <li><code>expected</code> and <code>observed</code> must have the
     *     same length and their common length must be at least 2.</li>
     * <li> each element of expected must be positive. </li>
     * <li> each element of observed must be non-negative.</li>
     * </ul>
     * If any of these fail, an IllegalArgumentException is thrown.</p>
     *
     * @param expected array of expected frequency counts.
     * @param observed array of observed frequency counts.
     * @param alpha significance level of the test
     * @return true iff null hypothesis can be rejected with with
     * 100 * (1 - alpha) percent confidence.
     * @throws IllegalArgumentException if the preconditions are not met
     * or the significance level is out of range
     * @throws BaseException if an error occurs running the test
     */
    public boolean testGoodnessOfFit(double[] expected,
                                     long[] observed,
                                     double alpha)
    throws IllegalArgumentException, BaseException {
        if (alpha <= 0 || alpha > 0.5) {
            throw MessageFormatter.newIllegalArgument(Messages4.SIGNIFICANCE_OUT_OF_RANGE,
                    alpha, 0, 0.5);
        }
        return chiSquareGoodness(expected, observed) < alpha;
    }

    /**
     * Computes the Chi-Squared statistic associated with a
     * chi-square test of independence based on the input <code>counts</code>
     * array, viewed as a two-way table.
     * <p>
     * The rows of the 2-way table are
     * <code>count[0], ... , count[count.length - 1] </code></p>
     *
     * <p><strong>Preconditions</strong>: <ul>
     * <li>The table must have at least 2 rows and 2 columns.</li>
     * <li>All counts must be non-negative.</li>
     * <li>The count array must be rectangular (i.e. all count[i] subarrays have
     *     the same length).
     * </li>
     * </ul></p>
     *
     * @param counts array representation of 2-way table
     * @return chi-square test statistic
     * @throws IllegalArgumentException if preconditions are not met
     * or the counts array is not rectangular
     */
    public double chiSquareIndependence(long[][] counts)
    throws IllegalArgumentException {
        checkMatrix(counts);
        int nRows = counts.length;
        int nCols = counts[0].length;

        // compute row, column and total sums
        double[] rowSum = new double[nRows];
        double[] colSum = new double[nCols];
        double total = 0.0;
        for (int row = 0; row < nRows; row++) {
            for (int col = 0; col < nCols; col++) {
                rowSum[row] += counts[row][col];
                colSum[col] += counts[row][col];
                total += counts[row][col];
            }
        }

        // compute expected counts and chi-square
        double expected = 0.0;
        double chiSquare = 0.0;
        for (int row = 0; row < nRows; row++) {
            for (int col = 0; col < nCols; col++) {
                expected = (rowSum[row] * colSum[col]) / total;
                chiSquare += ((counts[row][col] - expected) *
                        (counts[row][col] - expected)) / expected;
            }
        }

        return chiSquare;
    }

    /**
     * Returns the <i>observed significance level</i>, or
     * <i>p-value</i>, associated with a
     * chi-square test of independence based on the input <code>counts</code>
     * array, viewed as a two-way table.
     * <p>
     * The rows of the 2-way table are
     * <code>count[0], ... , count[count.length - 1] </code></p>
     *
     * <p><strong>Preconditions</strong>: <ul>
     * <li>The table must have at least 2 rows and 2 columns.</li>
     * <li>All counts must be non-negative.</li>
     * <li>The count array must be rectangular (i.e. all count[i] subarrays must have
     *     the same length).
     * </li>
     * </ul></p>
     *
     * @param counts array representation of 2-way table
     * @return p-value
     * @throws IllegalArgumentException if preconditions are not met
     * or the counts array is not rectangular
     * @throws BaseException if an error occurs while computing the p-value
     */
    public double pValue(long[][] counts)
    throws IllegalArgumentException, BaseException {
        checkMatrix(counts);
        double df = ((double) counts.length - 1) *
        ((double) counts[0].length - 1);
        distribution.setDegreesOfFreedom(df);
        return 1.0 - distribution.cumulativeProbability(chiSquareIndependence(counts));
    }

    /**
     * Performs a chi-square test of independence on the input counts array,
     * viewed as a 2-way table, with significance level alpha.
     *
     * <p>The p-value used is the tail probability beyond chiSquareIndependence
     * under the null hypothesis in a chi-square distribution with (r - 1) *
     * (c - 1) degrees of freedom where r is the number of rows and c is the number of
     * columns in the 2-way table.</p>
     *
     * <p><strong>Preconditions</strong>: <ul>
     * <li>All counts must be non-negative.</li>
     * <li>The count array must be rectangular, i.e. all counts[i] subarrays have the same
     * length.</li>
     * </ul></p>
     *
     * <p><strong>Warning</strong>: this implementation does not check that sample
     * size is large enough to assure that the chi-square distribution closely
     * approximates the one from which the p-value is computed.</p>
     *
     * @param counts 2-way table of counts.
     * @param alpha significance level of the test
     * @return true iff null hypothesis can be rejected with 100 * (1 - alpha) percent confidence.
     * @throws IllegalArgumentException if the preconditions are not met
     * or the significance level is out of range.
     * @throws BaseException if an error occurs running the test
     */
    public boolean testIndependence(long[][] counts, double alpha)
    throws IllegalArgumentException, BaseException {
        if (alpha <= 0 || alpha > 0.5) {
            throw MessageFormatter.newIllegalArgument(Messages4.SIGNIFICANCE_OUT_OF_RANGE,
                    alpha, 0.0, 0.5);
        }
        return pValue(counts) < alpha;
    }

    /**
     * Computes a chi-square statistic comparing <code>observed</code> and
     * <code>expected</code> frequency counts.
     * <p>
     * <strong>Preconditions</strong>: <ul>
     * <li>Both arrays must have length at least 2.
     * </li>
     * <li>Observed counts must be non-negative and expected counts must be
     * positive.
     * </li>
     * <li>Observed and expected array lengths must be equal
     * </ul>
     * If any of these conditions is violated, an <code>IllegalArgumentException</code>
     * is thrown.
     * </p>
     *
     * <p>If the sums of the expected and observed counts differ by more than
     * 1e-5, the expected counts are rescaled to the observed total.</p>
     *
     * @param expected array of expected frequency counts
     * @param observed array of observed frequency counts
     * @return chi-square test statistic
     * @throws IllegalArgumentException if <code>observed</code> has
     * any negative entries or <code>expected</code> has any non-positive
     * entries, the arrays have different lengths, or the array lengths are
     * smaller than 2.
     */
    public double chiSquareGoodnessStatistic(double[] expected, long[] observed)
    throws IllegalArgumentException {

        if(expected.length < 2) {
            throw MessageFormatter.newIllegalArgument(
                    Messages4.INSUFFICIENT_DATA, expected.length, 2);
        }
        if (expected.length != observed.length) {
            throw MessageFormatter.newIllegalArgument(
                    Messages4.DIMENSION_MISMATCH, expected.length,
                    observed.length);
        }
        checkPositive(expected);
        checkNonNegative(observed);

        double sumExpected = 0d;
        double sumObserved = 0d;
        for (int i = 0; i < observed.length; i++) {
            sumExpected += expected[i];
            sumObserved += observed[i];
        }
        double ratio = 1d;
        boolean rescale = false;
        if (MathUtil.abs(sumExpected - sumObserved) > 10E-6) {
            ratio = sumObserved / sumExpected;
            rescale = true;
        }
        double sumSq = 0d;
        double dev = 0d;
        for (int i = 0; i < observed.length; i++) {
            if (rescale) {
                dev = ((double) observed[i] - ratio * expected[i]);
                sumSq += dev * dev / (ratio * expected[i]);
            } else {
                dev = ((double) observed[i] - expected[i]);
                sumSq += dev * dev / expected[i];
            }
        }
        return sumSq;
    }
    /**
     * @param distribution The distribution used to compute the p-value.
     */
    public void setDistribution(DegreesOfFreedomDistribution distribution) {
        this.distribution = distribution;
    }

    /**
     * Checks that all entries of the input array are strictly
     * positive.
     *
     * @param in Array to be tested
     * @throws IllegalArgumentException if any entries of <code>in</code> are
     * not positive
     */
    private void checkPositive(double[] in) throws IllegalArgumentException {
        for (int i = 0; i < in.length; i++) {
            if (in[i] <= 0.0) {
                throw MessageFormatter.newIllegalArgument(
                        Messages4.NOT_POSITIVE, i, in[i]);
            }
        }
    }

    /**
     * Checks that all entries of the input array are non-negative.
     *
     * @param in Array to be tested
     * @throws IllegalArgumentException if any entries if <code>in</code> are negative
     */
    private void checkNonNegative(long[] in) throws IllegalArgumentException {
        for (int i = 0; i < in.length; i++) {
            if (in[i] < 0) {
                throw MessageFormatter.newIllegalArgument(
                        Messages4.NEGATIVE_ELEMENT, i, in[i]);
            }
        }
    }

    /**
     * Check all entries of the input 2-way table are non-negative.
     *
     * @param in array representation of 2-way table
     * @throws IllegalArgumentException if any entries are negative
     */
    private void checkNonNegativeMatrix (long[][] in)
    throws IllegalArgumentException {
        for (int i = 0; i < in.length; i++) {
            for (int j = 0; j < in[i].length; j++) {
                if (in[i][j] < 0) {
                    throw MessageFormatter.newIllegalArgument(
                            Messages4.NEGATIVE_ENTRY, i, j, in[i][j]);
                }
            }
        }
    }

    /**
     * Throws IllegalArgumentException unless in is a rectangular array
     * of non-negative values with at least 2 rows and 2 columns.
     *
     * @param in array to be tested
     * @throws IllegalArgumentException if in is not a rectangular
     * array with non-negative entries.
     */
    private void checkMatrix(long[][] in) throws IllegalArgumentException {
        if (in.length < 2) {
            throw MessageFormatter.newIllegalArgument(
                    Messages4.INSUFFICIENT_DATA, in.length, 2);
        }
        if (in[0].length < 2) {
            throw MessageFormatter.newIllegalArgument(
                    Messages4.INSUFFICIENT_DATA, in[0].length, 2);
        }
        checkRectangular(in);
        checkNonNegativeMatrix(in);
    }

    /**
     * Check that all rows have the same length.
     *
     * @param in array representation of 2-way table
     * @throws IllegalArgumentException if in is ragged
     */
    private void checkRectangular(long[][] in) {
        for (int i = 1; i < in.length; i++) {
            if (in[i].length != in[0].length) {
                throw MessageFormatter.newIllegalArgument(Messages4.NOT_RECTANGULAR,
                        in[i].length, in[0].length);
            }
        }
    }

    /**
     * Computes the chi-square statistic comparing two samples of counts.
     * Both arrays must have the same length of at least 2, hold only
     * non-negative counts, have a positive total and never be zero
     * at the same index.
     *
     * @param points0 first array of counts
     * @param points1 second array of counts
     * @return chi-square test statistic
     * @throws IllegalArgumentException if the preconditions are not met
     */
    public double distance(long[] points0, long[] points1)
    throws IllegalArgumentException {
        // Check lengths
        if (points0.length < 2) {
            throw MessageFormatter.newIllegalArgument(Messages4.INSUFFICIENT_DATA,
                    points0.length, 2);
        }
        if (points0.length != points1.length) {
            throw MessageFormatter.newIllegalArgument(Messages4.DIMENSION_MISMATCH,
                    points0.length, points1.length);
        }
        checkNonNegative(points0);
        checkNonNegative(points1);

        // Compute and compare count sums
        long countSum0 = 0;
        long countSum1 = 0;
        boolean unequalCounts = false;
        double weight = 0.0;
        for (int i = 0; i < points0.length; i++) {
            countSum0 += points0[i];
            countSum1 += points1[i];
        }
        // Ensure neither sample is uniformly 0
        if (countSum0 == 0) {
            throw MessageFormatter.newIllegalArgument(Messages4.ZERO_TOTAL, 1);
        }
        if (countSum1 == 0) {
            throw MessageFormatter.newIllegalArgument(Messages4.ZERO_TOTAL, 2);
        }

        if (countSum0 != countSum1) {
            unequalCounts = true;
            weight = (double) countSum0 / countSum1;
            weight = MathUtil.sqrt(weight);
        }

        double sumSq = 0.0;
        double obsRepexpRel = 0.0;
        double expRelObs = 0.0;

        for (int i = 0; i < points0.length; i++) {
            if (points0[i] == 0 && points1[i] == 0) {
                throw MessageFormatter.newIllegalArgument(Messages4.BOTH_ZERO, i);
            }
            obsRepexpRel = points0[i];
            expRelObs = points1[i];
            if (unequalCounts) {    // weight both counts by the square root of the total ratio
                sumSq += ((obsRepexpRel / weight - expRelObs * weight) *
                        (obsRepexpRel / weight - expRelObs * weight)) / (obsRepexpRel + expRelObs);
            } else { // equal totals need no weighting
                sumSq += ((obsRepexpRel - expRelObs) *
                        (obsRepexpRel - expRelObs)) / (obsRepexpRel + expRelObs);
            }
        }
        return sumSq;
    }

    /**
     * Returns true iff the null hypothesis that both samples of counts
     * come from the same distribution can be rejected with alpha level
     * of significance.
     *
     * <p><strong>Preconditions</strong>: see {@link #distance(long[], long[])}.
     * If any of these fail, an IllegalArgumentException is thrown.</p>
     *
     * @param histogram first array of counts
     * @param sample second array of counts
     * @param alpha significance level of the test
     * @return whether to reject the null hypothesis (true
     * iff p-value < alpha)
     * @throws IllegalArgumentException if {@code histogram} or {@code sample}
     * are not valid input arrays or {@code alpha} is not a valid significance
     * level
     * @throws BaseException if an error occurs running the test
     */
    public boolean matches(long[] histogram, long[] sample, double alpha)
    throws IllegalArgumentException, BaseException {
        if (alpha <= 0 || alpha > 0.5) {
            throw MessageFormatter.newIllegalArgument(Messages4.SIGNIFICANCE_OUT_OF_RANGE,
                    alpha, 0.0, 0.5);
        }
        return score(histogram, sample) < alpha;
    }
}
