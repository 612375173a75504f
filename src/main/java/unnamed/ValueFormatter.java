package unnamed;

/**
 * Base of the formatters that write a value into a text by a format pattern. The subclasses read their
 * pattern themselves; nothing reads it back from here, so it keeps none.
 */
public abstract class ValueFormatter {

    public ValueFormatter(String pattern) {
    }

    /** Appends the value as the pattern gives it. */
    public abstract void appendFormatted(StringBuffer buffer, Object value);

    /** Appends the value in the plain form of the pattern. */
    public abstract void format(StringBuffer buffer, Object value);
}
