/*
 * Evaluation failure built on BaseException. Callers can give a cause, a message pattern with
 * parameters, or a ColorValue error value. The deprecated constructors wrap plain formula strings
 * in a LiteralPattern before delegating.
 */
package unnamed;

public class EvaluationException extends BaseException {
    private static final long serialVersionUID = -1111352570797662604L;

    /**
     * Set only by the ColorValue constructor; it stays null for every other constructor.
     */
    private ColorValue errorValue;

    public EvaluationException(Throwable cause) {
        super(cause);
    }

    /**
     * @deprecated Please use {@link #EvaluationException(MessagePattern, Object...)}
     */
    @Deprecated
    public EvaluationException(String errorFormula, Object...params) {
        this(new LiteralPattern(errorFormula), params);
    }

    /**
     * @deprecated Please use {@link #EvaluationException(Throwable, MessagePattern, Object...)}
     */
    @Deprecated
    public EvaluationException(Throwable cause, String errorFormula, Object...params) {
        this(cause, new LiteralPattern(errorFormula), params);
    }

    public EvaluationException(Throwable cause, MessagePattern errorPattern, Object...params) {
        super(cause, errorPattern, params);
    }

    public EvaluationException() {
        // With no details, the message comes from the generic error pattern.
        super(ErrorCodes.GENERIC_ERROR);
    }

    public EvaluationException(MessagePattern errorPattern, Object...params) {
        super(errorPattern, params);
    }

    /** An exception carrying the error value of a failed evaluation. */
    public EvaluationException(ColorValue errorValue) {
        // The generic-error constructor runs first to set up the message, and only then is the
        // error value stored.
        this();
        this.errorValue = errorValue;
    }

    public ColorValue getErrorValue() {
        return errorValue;
    }
}
