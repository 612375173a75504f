/*
 * Runtime exception that holds an IntegrationException in its own field, returned by getError,
 * instead of passing it on as the standard Throwable cause.
 */
package unnamed;

public class ErrorWrapperException extends RuntimeException {
	private final IntegrationException cause;
	
	public ErrorWrapperException(IntegrationException cause) {
		this.cause = cause;
	}
	
	public IntegrationException getError() {
		return cause;
	}
	
	private static final long serialVersionUID = -1337749250090455474L;
	
	
}
