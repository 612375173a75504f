package unnamed;

import java.io.EOFException;
import java.util.Locale;

/**
 * <p>
 * MessageEofException class.
 * </p>
 */
public final class MessageEofException extends EOFException {
   /**
    * Returns the message formatted for {@link Locale#US}.
    *
    * @return the formatted message
    */
   @Override
   public String getMessage() {
      return MessageFormatter.format(
            Locale.US, template, arguments);
   }

   /**
    * Returns the message formatted for the default locale.
    *
    * @return the formatted message
    */
   @Override
   public String getLocalizedMessage() {
      return MessageFormatter.format(
            Locale.getDefault(), template, arguments);
   }

   /** The message pattern. */
   public final MessagePattern     template;

   /** The arguments for the pattern (before formatting). */
   public final Object[]           arguments;

   private static final long SERIAL_VERSION = 6067985859347601503L;

   /**
    * <p>
    * Constructor for MessageEofException.
    * </p>
    *
    * @param pattern
    * @param args
    */
   public MessageEofException(final MessagePattern pattern,
         final Object[] args) {
      super();
      template = pattern;
      arguments = args;
   }
}
