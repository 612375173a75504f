/*
 * Formats a number of days as a duration string, driven by a pattern of hour, minute, second and
 * fractional-second tokens. The constructor scans the pattern with a TokenCollector bound to this
 * instance. The static addTokenTo and current-token accessors let other code reach the private
 * token list and the current token. Next, the constructor walks the tokens from last to first,
 * replaces each token's text with a string built around its length, and assigns factors.
 * appendFormatted writes a sign, has each token extract its value from the absolute day count, and
 * fills the resulting format string.
 */
package unnamed;

import com.twelvemonkeys.io.ole2.CorruptDocumentException;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Pattern;

public class DurationFormat extends ValueFormatter {
   /**
    * Fractions of one day: a second is 1/86400, a minute 1/1440 and an hour 1/24.
    */
   private static final double DAY_FRACTION_SECOND = 1.1574074074074073E-5D;
   private static final double DAY_FRACTION_MINUTE = 0.0006944444444444444D;
   private static final double DAY_FRACTION_HOUR = 0.041666666666666664D;
   private static final Pattern PATTERN = Pattern.compile("");
   private final String formatString;
   private final List<DurationField> tokens = new ArrayList<>();
   private DurationField currentToken;

   public static Pattern getPattern() {
      return PATTERN;
   }

   /**
    * The unit size is fixed here from type and length, so a token character other than 0, h, m or
    * s fails during the scan with IllegalArgumentException.
    */
   private DurationField addToken(char type, int start, int len) {
      DurationField token = new DurationField(type, start, len, unitSize(type, len));
      this.tokens.add(token);
      return token;
   }

   public static DurationField addTokenTo(DurationFormat format, char type, int start, int len) {
      return format.addToken(type, start, len);
   }

   public DurationFormat(String pattern) {
      super(pattern);
      StringBuffer buf = PatternScanner.scan(pattern, FormatPatterns.TOKEN_PATTERN, (new TokenCollector(this, null)));
      // Walking backwards means each replacement changes the buffer only after the spans not yet
      // handled, so their start offsets stay valid.
      ListIterator it = this.tokens.listIterator(this.tokens.size());

      while(true) {
         DurationField current;
         do {
            if (!it.hasPrevious()) {
               this.formatString = buf.toString();
               return;
            }

            current = (DurationField)it.previous();
            // Replacement reads currentToken, so the scan must have set it whenever it added any
            // token.
            buf.replace(current.start, current.start + current.length, CorruptDocumentException.F("") + current.length + ObserverKey.decode(""));
         } while(current.unit == this.currentToken.unit);

         // Only tokens whose unit differs from the current token's unit get a factor, for example
         // 60 for a minute token or 1000 for three fractional digits.
         current.factor = unitFactor(current.unit, current.length);
      }
   }

   @Override
   public void format(StringBuffer toAppendTo, Object obj) {
      this.appendFormatted(toAppendTo, obj);
   }

   @Override
   public void appendFormatted(StringBuffer buffer, Object number) {
      double durationInDays = ((Number)number).doubleValue();
      if (durationInDays < 0.0D) {
         buffer.append('-');
         durationInDays = -durationInDays;
      }

      // One Long per token, in token order, which is also the order their replacements appear in
      // formatString.
      Object[] values = new Long[this.tokens.size()];

      for(int i = 0; i < this.tokens.size(); ++i) {
         values[i] = ((DurationField)this.tokens.get(i)).extract(durationInDays);
      }

      // The Formatter appends straight to the caller's buffer, after any minus sign written above.
      Formatter f = new Formatter(buffer);
      f.format(this.formatString, values);
   }

   private static double unitSize(char chronoUnit, int scale) {
      switch(chronoUnit) {
      case '0':
         // Fractional-second units shrink with the digit count: with two digits one unit is
         // 1.157e-5 / 100 days, a hundredth of a second.
         return 1.1574074074074073E-5D / Math.pow(10.0D, scale);
      case 'h':
         return 0.041666666666666664D;
      case 'm':
         return 0.0006944444444444444D;
      case 's':
         return 1.1574074074074073E-5D;
      default:
         throw new IllegalArgumentException(CorruptDocumentException.F("") + chronoUnit);
      }
   }

   public static DurationField setCurrentToken(DurationFormat format, DurationField token) {
      format.currentToken = token;
      return token;
   }

   public static DurationField getCurrentToken(DurationFormat format) {
      return format.currentToken;
   }

   private static double unitFactor(char chronoUnit, int scale) {
      switch(chronoUnit) {
      case '0':
         return Math.pow(10.0D, scale);
      case 'h':
         return 24.0D;
      case 'm':
         return 60.0D;
      case 's':
         return 60.0D;
      default:
         throw new IllegalArgumentException(ObserverKey.decode("") + chronoUnit);
      }
   }
}
