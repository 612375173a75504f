/*
 * Finds a root of a Signal between two points whose values have strictly opposite signs. It tracks
 * a best point x1, the previous iterate x0 and a contrapoint x2 chosen so the root stays between
 * x1 and x2. Each iteration takes a secant step from x0 through x1 unless that step is unsafe, in
 * which case it halves the distance to x2. Every solve overload and solveBrentWithStart ends in
 * solveBrent, which records its answer with setResult and throws CodedException once
 * maximalIterationCount runs out.
 */
package unnamed;

/**
 * Finds a zero of a real univariate function inside a bracketing interval,
 * combining secant steps with bisection.
 */
public class BrentSolver
        extends UnivariateSolver {

    @Deprecated
    public double solve(double min, double max, double startValue)
            throws EvaluationException, ValuesException {

        return solveBrentWithStart(function, min, max, startValue);
    }

    @Deprecated
    public double solve(double min, double max)
            throws EvaluationException, ValuesException {

        return solveBrent(function, min, max);
    }

    @Deprecated
    public double solveBrent(Signal __f,
                             double __a,
                             double __b)
            throws CodedException, ValuesException {

        clearResult();
        verifyInterval(__a, __b);

        double __x0 = __a;
        double __x1 = __b;
        double __y0 = __f.value(__x0);
        double __y1 = __f.value(__x1);

        // A zero product also fails, so an endpoint that is itself a root is rejected: for f(x)=x
        // on [0, 1], y0*y1 is 0 and the call throws.
        if (__y0 * __y1 >= 0.0) {
            throw MessageFormatter.newIllegalArgument
                    (Messages4.NOT_BRACKETING, __a, __b, __y0, __y1);
        }

        double __x2 = __x0;
        double __y2 = __y0;
        double __delta = __x2 - __x1;

        for (int __i = 0; __i < maximalIterationCount; __i++) {
            // Keep x1 as the point with the smallest function value
            if (MathUtil.abs(__y2) < MathUtil.abs(__y1)) {
                // The swap uses x0 and y0 as its temporary, so afterwards x0 equals x2 and the
                // former x1 becomes the contrapoint.
                __x0 = __x1;
                __x1 = __x2;
                __x2 = __x0;
                __y0 = __y1;
                __y1 = __y2;
                __y2 = __y0;
            }

            if (MathUtil.abs(__y1) <= functionValueAccuracy) {
                setResult(__x1, __i);
                return result;
            }

            // Stops once the bracket is narrower than the larger of relativeAccuracy times |x1|
            // and absoluteAccuracy; the iteration index i is recorded with the result.
            if (MathUtil.abs(__delta) < MathUtil.max(relativeAccuracy * MathUtil.abs(__x1), absoluteAccuracy)) {
                setResult(__x1, __i);
                return result;
            }

            double __dx;
            if (MathUtil.abs(__y1) > MathUtil.abs(__y0)) {
                // Force bisection
                __dx = 0.5 * __delta;
            } else {
                // Secant step, bounded by bisection
                __dx = (__x0 - __x1) / (1.0 - __y0 / __y1);
                // The formula rewrites x1 - y1*(x1 - x0)/(y1 - y0); for x0=0, y0=-1, x1=1, y1=1 it
                // gives dx=-0.5, landing on 0.5. A step longer than delta in the same direction
                // would pass the contrapoint, so half of delta is used instead.
                if (__dx / __delta > 1.0) {
                    __dx = 0.5 * __delta;
                }
            }

            __x0 = __x1;
            __y0 = __y1;
            __x1 += __dx;
            __y1 = __f.value(__x1);

            // If the new value has the contrapoint's sign, with zero counted as non-positive, the
            // previous point becomes the contrapoint so the pair still brackets the root.
            if ((__y1 > 0.0) == (__y2 > 0.0)) {
                __x2 = __x0;
                __y2 = __y0;
            }
            __delta = __x2 - __x1;
        }
        throw new CodedException(maximalIterationCount);

    }

    @Override
    public double solve(int maxEval,
                        Signal f,
                        double min,
                        double max)
            throws CodedException, ValuesException {

        // The limit is stored as the solver's iteration cap and stays in effect for later calls.
        setMaximalIterationCount(maxEval);
        return solveBrent(f, min, max);
    }

    @Override
    public double solve(int maxEval,
                        Signal f,
                        double min,
                        double max,
                        double initial)
            throws CodedException, ValuesException {

        setMaximalIterationCount(maxEval);
        return solveBrentWithStart(f, min, max, initial);
    }

    @Deprecated
    public BrentSolver(Signal f)
    {
        super(f, 100, 1e-06);
    }

    @Deprecated
    public BrentSolver()
    {
        super(100, 1e-06);
    }

    /**
     * The start value is ignored; the search runs over the whole interval.
     */
    @Deprecated
    public double solveBrentWithStart(Signal f,
                                      double min,
                                      double max,
                                      double initial)
            throws CodedException, ValuesException {

        return solveBrent(f, min, max);
    }

}
