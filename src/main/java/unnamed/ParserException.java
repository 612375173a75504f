/*
 * DecodeException subclass adding no behaviour; its four constructors pass message and cause
 * straight up.
 */
package unnamed;

public class ParserException extends DecodeException
{
	public ParserException()
	{
	}

	public ParserException(final String message)
	{
		super(message);
	}

	public ParserException(final Throwable cause)
	{
		super(cause);
	}

	public ParserException(final String message, final Throwable cause)
	{
		super(message, cause);
	}
}
