/*
 * Concurrent-modification exception whose message is formatted on each call from a stored pattern
 * and arguments: getMessage always uses the US locale, getLocalizedMessage the default locale.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Locale;

/** Templated version of {@link ConcurrentModificationException}.
 * @see BaseException#getLocalizedMessage()
 * @see BaseException#getMessage()
 * @see MessageFormatter#formatPattern(java.util.Locale, MessagePattern, Object[])
 * 
 */
public final class TemplatedModificationException extends ConcurrentModificationException {

	private static final long serialVersionUID = -1878427236170442052L;

	public final MessagePattern template;
	/**
	 * The array reference is stored as passed, so changes made to it later show up in the
	 * formatted message.
	 */
	public final Object[] arguments;

	@Override
	public String getMessage() {
		return MessageFormatter.formatPattern(Locale.US, template, arguments);
	}

	public TemplatedModificationException(MessagePattern template, Object[] arguments) {
		super();
		this.template = template;
		this.arguments = arguments;
	}

	@Override
	public String getLocalizedMessage() {
		return MessageFormatter.formatPattern(Locale.getDefault(), template, arguments);
	}

}
