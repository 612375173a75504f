/*
 * Checked exception thrown by BytesTransform.transform; its four constructors pass message and
 * cause straight to Exception.
 */
package unnamed;

public class FormatException extends Exception
{
	private static final long serialVersionUID = 1L;

	public FormatException()
	{
	}

	public FormatException(final String message)
	{
		super(message);
	}

	public FormatException(final Throwable cause)
	{
		super(cause);
	}

	public FormatException(final String message, final Throwable cause)
	{
		super(message, cause);
	}
}
