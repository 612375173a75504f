package unnamed;

import java.util.Locale;

/**
 * Base of the formatters that write a cell value into a text by a format string.
 */
public abstract class Formatter2 {
    /** The format string this formatter was made for. */
    protected final String format;

    /** The locale the numbers are written in. */
    protected final Locale locale;

    public Formatter2(String format) {
        this.format = format;
        // The locale is fixed at construction; a later change of the default locale does not reach
        // this formatter.
        this.locale = Locale.getDefault();
    }

    /** Appends the value as the format gives it. */
    public abstract void appendNumber(StringBuffer buffer, Object value);

    /** Appends the value in the plain form of the format. */
    public abstract void appendValue(StringBuffer buffer, Object value);
}
