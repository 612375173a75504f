package unnamed;

/**
 * The default {@link Factory2}. Its solvers (BisectionSolver, BrentSolver, BrentSolver2, LaguerreSolver) do not
 * implement {@link IntervalFunction} yet (their base UnivariateSolver is missing), so none is handed out.
 */
public class DefaultFactory2 extends Factory2 {

    private static IntervalFunction none() {
        throw new UnsupportedOperationException(IntervalFunction.class.getName());
    }

    public IntervalFunction forward() {
        return none();
    }

    public IntervalFunction inverse() {
        return none();
    }

    public IntervalFunction identity() {
        return none();
    }

    public IntervalFunction reverse() {
        return none();
    }

    public IntervalFunction adjoint() {
        return none();
    }
}
