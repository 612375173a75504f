/*
 * Evaluation exception that also carries an integer code, read back through getCode. Callers
 * either give their own message pattern or, with only a code, get the coded-error pattern with the
 * code as its single parameter.
 */
package unnamed;

public class CodedException extends EvaluationException {
	private static final long serialVersionUID = -7821226672760574694L;

	private final int code;
	public int getCode() { return code; }
	
    public CodedException(int code, MessagePattern errorPattern, Object...params) {
        super(errorPattern, params);
		this.code = code;
    }

	public CodedException(int code) {
		super(ErrorCodes.CODED_ERROR, Integer.valueOf(code));
		this.code = code;
	}
    
    /**
     * @deprecated Use {@link #CodedException(int, MessagePattern, Object...)}
     */
    @Deprecated
    public CodedException(int code, String errorFormula, Object...params) {
        // The raw formula text is wrapped in a TextPattern before it reaches the pattern-based
        // constructor.
        this(code, new TextPattern(errorFormula), params);
    }
}
