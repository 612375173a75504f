package unnamed;

/**
 * Exception thrown when a function has been evaluated more often than allowed.
 */
public class EvaluationLimit extends FormattedException {

    private static final long serialVersionUID = 1L;

    public EvaluationLimit(int maxEvaluations) {
        // The limit becomes the message argument, boxed as an Integer.
        super(Messages4.MAX_EVALUATIONS_EXCEEDED, Integer.valueOf(maxEvaluations));
    }
}
