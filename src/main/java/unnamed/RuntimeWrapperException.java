/*
 * Unchecked exception built from a message, a cause or both, so it can carry a checked failure out
 * of methods that declare none.
 */
package unnamed;

public class RuntimeWrapperException extends RuntimeException {
    public RuntimeWrapperException(Throwable cause) {
        super(cause);
        
    }

    public RuntimeWrapperException(String message, Throwable cause) {
        super(message, cause);
        
    }

    public RuntimeWrapperException(String message) {
        super(message);
    }
}
