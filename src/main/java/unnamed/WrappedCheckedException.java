package unnamed;

/**
 * Wraps a MessageException so it can be treated as a RuntimeException.
 */
public class WrappedCheckedException extends RuntimeException
{
   private static final long serialVersionUID = 3574188382434584610L;
   private final MessageException cause;

   public MessageException getWrapped()
   {
      return cause;
   }

   public WrappedCheckedException(MessageException cause)
   {
      this.cause = cause;
   }
}
