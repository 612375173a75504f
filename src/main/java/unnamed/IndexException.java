package unnamed;

/**
 * Thrown when an index is out of range.
 */
public class IndexException extends DecodeException
{

    /**
     * With message
     * @param string the message
     */
    public IndexException(String string)
    {
        super(string);
    }

    /**
     * With cause
     * @param cause the cause
     */
    public IndexException(Throwable cause)
    {
        super(cause);
    }

    /**
     * With message and cause
     * @param message the message
     * @param cause the cause
     */
    public IndexException(String message, Throwable cause)
    {
        super(message, cause);
    }

    /**
     * With nothing
     */
    public IndexException()
    {
        super();
    }
    
}
