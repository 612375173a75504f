package unnamed;

/**
 * Thrown when the curve solver cannot fit the values it is given.
 */
public class SolverException extends Exception {

    /**
     * A checked exception, so callers of the solver must catch or declare it.
     */
    public SolverException(String message) {
        super(message);
    }
}
