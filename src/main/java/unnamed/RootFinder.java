package unnamed;

/**
 * Convenience wrapper around a shared {@link IntervalFunction interval function} solver.
 * This class provides simple static functions for easy access to the shared solver instance.
 */
public class RootFinder {
    
    private RootFinder() {
        // private constructor to prevent instantiation.
    }

    /**
     * Find a root of a given <code>f</code> function in the given range with
     * accuracy <code>epsilon</code>.
     *
     * @param f the function for which to find the root
     * @param lowerBound    the lower bound of the interval to be searched for a root
     * @param upperBound    the upper bound of the interval to be searched for a root
     * @param epsilon   the amount of error to accept for algorithm convergence
     * @return the value where the function is zero
     * @throws EvaluationException if the solver fails
     * @throws ValuesException     if the operation fails
     */    
    public static double solveWithAccuracy(Signal f, double lowerBound, double upperBound, double epsilon)
            throws EvaluationException, ValuesException {
        checkFunction(f);
        IntervalFunction solver = SharedHolder.getInstance().forward();
        solver.setAccuracy(epsilon);
        return solver.evaluatePoint(f, lowerBound, upperBound);
    }

    private static void checkFunction(Signal f) {
        if (f == null) {
            throw new DomainException(Messages4.FUNCTION);
        }
    }

    /**
     * Find a root of a given <code>f</code> function in the given range
     * using the shared solver's settings.
     *
     * @param f the function for which to find the root
     * @param lowerBound    the lower bound of the interval to be searched for a root
     * @param upperBound    the upper bound of the interval to be searched for a root
     * @return the value where the function is zero
     * @throws DomainException if f is null
     * @throws EvaluationException if the solver fails
     * @throws ValuesException     if the operation fails
     */    
    public static double solve(Signal f, double lowerBound, double upperBound)
            throws EvaluationException, ValuesException {
        checkFunction(f);
        return SharedHolder.getInstance().forward().evaluatePoint(f, lowerBound, upperBound);
    }
    
    /**
     * Returns the average of two numbers.
     *
     * @param x the number to add
     * @param y the number to add
     * @return the average of <code>x</code> and <code>y</code>
     */    
    public static double midpoint(double x, double y) {
        return (x + y) * 0.5;
    }

    /**
     * Returns a range known to include a root for {@code f}, with the
     * initial value as midpoint. The range is repeatedly expanded down
     * and up until it either includes a zero of f, or it exceeds {@code
     * maximumIterations}.
     *
     * @param f functions that the result is required to include a root for
     * @param initial midpoint of the initial search interval
     * @param lowerBound hard lower limit to search
     * @param upperBound hard upper limit to search
     * @param maximumIterations maximum number of iterations to search
     * @return an interval known to include a root for f
     * @throws EvaluationException if no bracketing interval was found
     * @throws DomainException if f is null
     */    
    public static double[] bracketRoot(Signal f, double initial,
            double lowerBound, double upperBound, int maximumIterations)
        throws EvaluationException, ValuesException {
        if (f == null) {
            throw new DomainException(Messages4.FUNCTION);
        }
        if (maximumIterations <= 0)  {
            throw MessageFormatter.newIllegalArgument(Messages4.INVALID_MAX_ITERATIONS, maximumIterations);
        }
        if ((initial < lowerBound) || 
            (initial > upperBound) || 
            (lowerBound >= upperBound)) {
            throw MessageFormatter.newIllegalArgument(
                    Messages4.INVALID_BRACKETING_PARAMETERS,
                    new Object[] { lowerBound, initial, upperBound });
        }
        double a = initial;
        double b = initial;
        int numIterations = 0; 
        double fa = 0;
        double fb = 0;
        do {
            a = MathUtil.max(a - 1.0, lowerBound);
            b = MathUtil.min(b + 1.0, upperBound);
            fa = f.value(a);
            fb = f.value(b);
            numIterations++;
        } while ((fa * fb > 0.0) && (numIterations < maximumIterations) && 
                ((a > lowerBound) || (b < upperBound)));
        if (fa * fb > 0.0 )
        {
            throw new EvaluationException(
                    Messages4.FAILED_BRACKETING,
                    Integer.valueOf(numIterations), Integer.valueOf(maximumIterations),
                    Double.valueOf(initial), Double.valueOf(lowerBound),
                    Double.valueOf(upperBound), Double.valueOf(a), Double.valueOf(b),
                    Double.valueOf(fa), Double.valueOf(fb));
        }
        
        return new double[] { a, b };
    }

    /**
     * Returns a range known to include a root for {@code f}, delegating to
     * {@link #bracketRoot(Signal, double, double, double, int)} with
     * {@code Integer.MAX_VALUE} as the maximum number of iterations.
     *
     * @param f    functions that the result is required to bracket a root for
     * @param initial midpoint of the initial search interval
     * @param lowerBound    hard lower limit to search
     * @param upperBound    hard upper limit to search
     * @return an interval known to include a root for f
     * @throws EvaluationException if no bracketing interval was found
     * @throws DomainException if f is null
     */    
    public static double[] solveUnlimited(Signal f, double initial, double lowerBound, double upperBound)
        throws EvaluationException, ValuesException {
            return bracketRoot(f, initial, lowerBound, upperBound, Integer.MAX_VALUE);
    }

}
