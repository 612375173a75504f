package unnamed;

/**
 * Deprecated exception built either from a plain message pattern or from a
 * {@link MessagePattern}.
 */
@Deprecated
public class LegacyMathException extends BaseException {

    private static final long serialVersionUID = -573038581493881337L;

    public LegacyMathException(String pattern, Object ... args) {
        this(new LiteralPattern(pattern), args);
    }

    public LegacyMathException(MessagePattern pattern, Object ... args) {
        super(pattern, args);
    }

}
