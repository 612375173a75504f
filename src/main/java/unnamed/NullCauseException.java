/*
 * Message exception created with an explicitly null cause and nothing else.
 */
package unnamed;

public class NullCauseException extends MessageException {
	private static final long serialVersionUID = -4105805787353488365L;

	public NullCauseException() {
		super((Throwable) null);
	}
}
