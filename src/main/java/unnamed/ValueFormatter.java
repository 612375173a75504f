package unnamed;

/**
 * Base of the formatters that write a value into a text by a format pattern.
 */
public abstract class ValueFormatter {
    /** The pattern this formatter was made for. */
    protected final String pattern;

    public ValueFormatter(String pattern) {
        this.pattern = pattern;
    }

    /** Appends the value as the pattern gives it. */
    public abstract void appendFormatted(StringBuffer buffer, Object value);

    /** Appends the value in the plain form of the pattern. */
    public abstract void format(StringBuffer buffer, Object value);
}
