/*
 * Exception that may carry a ColorValue; only the ColorValue constructor sets it, with its
 * String.valueOf text as the message. getCode and getErrorValue both return it, which is null for
 * the other two constructors.
 */
package unnamed;

public class LookupException extends BaseException {
    public static final long serialVersionUID = -1L;

    private ColorValue errorValue;

    public LookupException(final String message, final Exception e) {
        super(message, e);
    }

    public LookupException(final String message) {
        super(message);
    }

    /** An exception carrying the error value of a failed evaluation. */
    public LookupException(final ColorValue errorValue) {
        super(String.valueOf(errorValue));
        this.errorValue = errorValue;
    }

    public ColorValue getCode() {
        return errorValue;
    }

    public ColorValue getErrorValue() {
        return errorValue;
    }
}
