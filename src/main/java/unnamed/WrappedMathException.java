/*
 * Unchecked wrapper around a cause whose message is always the internal-error text formatted with
 * one fixed argument; the cause's own message is not used.
 */
package unnamed;

import java.util.Locale;

public final class WrappedMathException extends RuntimeException {

    private static final long serialVersionUID = -201865440834027016L;

    public WrappedMathException(Throwable t) {
        super(t);
    }

    @Override
    public String getMessage() {
        // Fixed to Locale.US so the text does not depend on the machine's settings;
        // getLocalizedMessage builds the same text in the default locale.
        return MessageFormatter.formatPattern(Locale.US, Messages4.INTERNAL_ERROR,
                new Object[]{"https://issues.apache.org/jira/browse/MATH"}); //$NONNLS-1$
    }


    @Override
    public String getLocalizedMessage() {
        return MessageFormatter.formatPattern(Locale.getDefault(), Messages4.INTERNAL_ERROR,
                new Object[]{"https://issues.apache.org/jira/browse/MATH"}); //$NONNLS-1$
    }

}
