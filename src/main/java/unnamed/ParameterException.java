package unnamed;

/**
 *  Exception signalling a problem with parameters.
 */
public class ParameterException
	extends    FormattedException
{

	/** Serial number */
	private static final long serialVersionUID = -7379143356784298432L;

	/**
	 *  Constructs a new <code>ParameterException</code>.
	 *  The message associated with the
	 *  exception is <code>Messages4.PARAMETER_ERROR</code>.
	 */
	public ParameterException()
	{
		super(Messages4.PARAMETER_ERROR);
	}
}
