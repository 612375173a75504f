/*
 * Numeric evaluations, tests and summaries over either a long matrix or paired score and weight
 * arrays.
 */
package unnamed;

public interface NumericFunctions {
    public double evaluateLongMatrix(long[][] values)
            throws IllegalArgumentException;

    /**
     * Pairs scores[i] with weights[i], and declares IllegalArgumentException for bad input as well
     * as BaseException.
     */
    public double evaluateMixed(double[] scores, long[] weights)
            throws IllegalArgumentException, BaseException;

    public boolean testLongMatrix(long[][] values, double threshold)
            throws IllegalArgumentException,
            BaseException;

    public double summarizeLongMatrix(long[][] values)
            throws IllegalArgumentException,
            BaseException;

    /**
     * The boolean test variants take a double threshold in addition to the data.
     */
    public boolean testMixed(double[] scores, long[] weights, double threshold)
            throws IllegalArgumentException,
            BaseException;

    public double summarizeMixed(double[] scores, long[] weights)
            throws IllegalArgumentException;
}
