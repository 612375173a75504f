package unnamed;

/**
 * Exception thrown when an algorithm has run more iterations than allowed.
 */
public class IterationLimit extends FormattedException {

    private static final long serialVersionUID = 1L;

    /**
     * The limit is passed on as the message's argument.
     */
    public IterationLimit(int maxIterations) {
        super(Messages4.MAX_ITERATIONS_EXCEEDED, Integer.valueOf(maxIterations));
    }
}
