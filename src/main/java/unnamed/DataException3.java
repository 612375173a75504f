/*
 * Exception type with three constructors that pass a message, a cause, or both straight to
 * RuntimeWrapperException.
 */
package unnamed;

public class DataException3 extends RuntimeWrapperException {

    public DataException3(final String message) {
        super(message);
    }

    public DataException3(final String message, final Throwable cause) {
        super(message, cause);
    }

    public DataException3(final Throwable cause) {
        super(cause);
    }
}
