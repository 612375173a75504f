/*
 * Declares an iterative solver over an interval. evaluate runs on [min, max], with or without an
 * explicit Signal, while reset, setMaxIterations, getIterationCount and getValue handle its limit,
 * count and last result.
 */
package unnamed;

public interface Solver extends BaseFunction {

    public void reset();

    public int getIterationCount();

    public double getValue() throws IllegalStateException;

        @Deprecated
    public double evaluate(double min, double max)
            throws EvaluationException, ValuesException, IllegalArgumentException;

    public double evaluate
            (Signal func, double min, double max)
            throws EvaluationException, ValuesException,
            IllegalArgumentException;


    public void setMaxIterations(int maxIter);
}
