package unnamed;

/**
 * Base of the solvers that find a zero of a real function inside an interval ({@link BisectionSolver},
 * {@link BrentSolver}, {@link BrentSolver2}, {@link LaguerreSolver}): their limits and accuracies, the last
 * result, and the checks of the interval they are given.
 * <p>
 * Of the {@link IntervalFunction} getters, {@link #getValue()} gives the root found (as the integrators'
 * getValue does); that {@link #getUpperBound()} gives the function value accuracy and {@link #getLowerBound()}
 * the function's value at the root is a reading.
 */
public abstract class UnivariateSolver implements IntervalFunction {

    /**
     * The relative accuracy starts at this value. No method here changes it.
     */
    private static final double DEFAULT_RELATIVE_ACCURACY = 1e-14;

    private static final double DEFAULT_FUNCTION_VALUE_ACCURACY = 1e-15;

    /** The function given to the deprecated constructor; the deprecated solve methods search it. */
    @Deprecated
    protected Signal function;

    /** Largest number of iterations. */
    protected int maximalIterationCount;

    /** Absolute accuracy of the root. */
    protected double absoluteAccuracy;

    /** Relative accuracy of the root. */
    protected double relativeAccuracy = DEFAULT_RELATIVE_ACCURACY;

    /** A point where the function's absolute value is at most this counts as a root. */
    protected double functionValueAccuracy = DEFAULT_FUNCTION_VALUE_ACCURACY;

    /** The last root found. */
    protected double result;

    /** Whether {@link #result} holds a root. */
    protected boolean resultComputed;

    /** Iterations that the last root took. */
    protected int iterationCount;

    /** The function's value at the last root found through {@link IntervalFunction}. */
    private double functionValue = Double.NaN;

    /**
     * The relative and function value accuracies keep their defaults until they are set.
     */
    protected UnivariateSolver(int maximalIterationCount, double absoluteAccuracy) {
        this.maximalIterationCount = maximalIterationCount;
        this.absoluteAccuracy = absoluteAccuracy;
    }

    @Deprecated
    protected UnivariateSolver(Signal f, int maximalIterationCount, double absoluteAccuracy) {
        this(maximalIterationCount, absoluteAccuracy);
        // Only evaluate and evaluateAt read this function. After the other constructor it stays
        // null, and those calls pass null to solve.
        this.function = f;
    }

    /** Sets the iteration limit, then searches f between min and max. */
    public abstract double solve(int maxEval, Signal f, double min, double max)
            throws EvaluationException, ValuesException;

    /** Sets the iteration limit, then searches f between min and max, starting at start. */
    public abstract double solve(int maxEval, Signal f, double min, double max, double start)
            throws EvaluationException, ValuesException;

    public void setMaximalIterationCount(int count) {
        maximalIterationCount = count;
    }

    public void setAccuracy(double accuracy) {
        absoluteAccuracy = accuracy;
    }

    /**
     * Sets the function value accuracy, which getUpperBound reports and reset() restores to 1e-15.
     */
    public void setStep(double accuracy) {
        functionValueAccuracy = accuracy;
    }

    /**
     * Only the function value accuracy is restored. The iteration limit and the absolute and
     * relative accuracies keep their values.
     */
    public void reset() {
        functionValueAccuracy = DEFAULT_FUNCTION_VALUE_ACCURACY;
    }

    public double getUpperBound() {
        return functionValueAccuracy;
    }

    /**
     * @return the root found
     * @throws IllegalStateException when there is none
     */
    public double getValue() {
        // Only setResult sets this flag, and clearResult drops it.
        if (!resultComputed) {
            throw MessageFormatter.newIllegalState(ErrorCodes.NO_RESULT);
        }
        return result;
    }

    /**
     * @return the function's value at the last root found through {@link IntervalFunction}
     * @throws IllegalStateException when there is none
     */
    public double getLowerBound() {
        // Guarded by the same flag as getValue, but functionValue is set only by evaluatePoint and
        // evaluateWithPoint. After a direct solve it still holds NaN or an earlier root's value.
        if (!resultComputed) {
            throw MessageFormatter.newIllegalState(ErrorCodes.NO_RESULT);
        }
        return functionValue;
    }

    @Deprecated
    public double evaluate(double min, double max) throws EvaluationException, ValuesException {
        return evaluatePoint(function, min, max);
    }

    @Deprecated
    public double evaluateAt(double min, double max, double start) throws EvaluationException, ValuesException {
        return evaluateWithPoint(function, min, max, start);
    }

    @Deprecated
    public double evaluatePoint(Signal f, double min, double max) throws EvaluationException, ValuesException {
        // Uses the stored iteration limit as maxEval. If solve throws, functionValue keeps its old
        // value.
        double root = solve(maximalIterationCount, f, min, max);
        // Evaluates f once more at the root so that getLowerBound can report it.
        functionValue = f.value(root);
        return root;
    }

    @Deprecated
    public double evaluateWithPoint(Signal f, double min, double max, double start)
            throws EvaluationException, ValuesException {
        double root = solve(maximalIterationCount, f, min, max, start);
        functionValue = f.value(root);
        return root;
    }

    /**
     * The only place that marks a result as present.
     */
    protected final void setResult(double root, int iterations) {
        result = root;
        iterationCount = iterations;
        resultComputed = true;
    }

    protected final void clearResult() {
        // result keeps its old number, but getValue refuses it until the next setResult.
        iterationCount = 0;
        resultComputed = false;
    }

    /** @throws IllegalArgumentException unless lower is below upper */
    protected void verifyInterval(double lower, double upper) {
        // Equal bounds are rejected. A NaN bound passes, since every comparison with NaN is false.
        if (lower >= upper) {
            throw MessageFormatter.newIllegalArgument(ErrorCodes.INVALID_BOUNDS, lower, upper);
        }
    }

    /** @throws IllegalArgumentException unless lower &lt; initial &lt; upper */
    protected void verifySequence(double lower, double initial, double upper) {
        if (!isSequence(lower, initial, upper)) {
            throw MessageFormatter.newIllegalArgument(Messages4.INVALID_INTERVAL_INITIAL_VALUE, lower, initial,
                    upper);
        }
    }

    /** @throws IllegalArgumentException unless f changes sign between lower and upper */
    protected void verifyBracketing(double lower, double upper, Signal f) throws ValuesException {
        verifyInterval(lower, upper);
        // On failure, f is evaluated at both ends a second time to build the message.
        if (!isBracketing(lower, upper, f)) {
            throw MessageFormatter.newIllegalArgument(Messages4.SAME_SIGN_AT_ENDPOINTS, lower, upper,
                    f.value(lower), f.value(upper));
        }
    }

    /** Whether f's values at lower and upper have opposite signs. */
    protected boolean isBracketing(double lower, double upper, Signal f) throws ValuesException {
        double fLower = f.value(lower);
        double fUpper = f.value(upper);
        // A zero at either end does not count as bracketing. For f(x)=x on [0,1], verifyBracketing
        // throws.
        return (fLower > 0 && fUpper < 0) || (fLower < 0 && fUpper > 0);
    }

    /** Whether start &lt; mid &lt; end. */
    protected boolean isSequence(double start, double mid, double end) {
        // The comparison is strict, so a start equal to either end fails.
        return (start < mid) && (mid < end);
    }
}
