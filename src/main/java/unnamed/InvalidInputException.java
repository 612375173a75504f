/*
 * Unchecked exception that carries only a message string.
 */
package unnamed;

public final class InvalidInputException extends RuntimeException {
	public InvalidInputException(String message) {
		super(message);
	}
}
