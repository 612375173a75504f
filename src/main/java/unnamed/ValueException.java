/*
 * A TimedValue subclass whose two-argument constructor builds its message from the timestamp in
 * three forms: raw, through DateFormatter, and through Formatter3, joined by decoded separators.
 */
package unnamed;

import com.twelvemonkeys.util.convert.ConversionException;

public class ValueException extends TimedValue {
    public ValueException(long timestamp, Object value) {
        // Delegates to the three-argument constructor, so every instance reaches the superclass
        // through the same call.
        this(timestamp, value, ConversionException.F("") + timestamp + Messages5.unscramble("") + DateFormatter.formatMillis(timestamp) + ConversionException.F("") + Formatter3.formatLong(timestamp) + Messages5.unscramble(""));
    }
    public ValueException(long timestamp, Object value, String message) {
        super(timestamp, value, message);
    }

}
