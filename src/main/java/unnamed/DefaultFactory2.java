package unnamed;

/**
 * The default {@link Factory2}: each call hands out a new solver. Which solver each method stands for is a
 * reading: the first ({@link #forward()}, the one {@link RootFinder} uses) the default solver, Brent's method
 * ({@link BrentSolver2}); then bisection, Brent's method again, the Laguerre solver (for polynomials) and the
 * bracketing secant solver ({@link BrentSolver}).
 */
public class DefaultFactory2 extends Factory2 {

    /**
     * Every call builds a new solver, so no two callers share one instance.
     */
    public IntervalFunction forward() {
        return new BrentSolver2();
    }

    public IntervalFunction inverse() {
        return new BisectionSolver();
    }

    public IntervalFunction identity() {
        // Same solver type as forward, but a separate instance on each call.
        return new BrentSolver2();
    }

    public IntervalFunction reverse() {
        return new LaguerreSolver();
    }

    public IntervalFunction adjoint() {
        return new BrentSolver();
    }
}
