package unnamed;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

/**
 * Base of the formats that write a value as a prefix, numbers joined by separators and a suffix
 * (and read it back); the parts of {@link FormatBase} under the names these formats call.
 */
public abstract class CompositeValueFormat extends FormatBase {

    /**
     * Fixed, so serialized forms stay readable while the fields keep their shape.
     */
    private static final long serialVersionUID = 1L;

    /** Number format of the given locale, with up to ten fraction digits. */
    protected static NumberFormat defaultNumberFormat(Locale locale) {
        // Subclasses call this name; the base class's own format does the work.
        return numberFormatFor(locale);
    }

    /**
     * Reads the literal at the position: moves past it and returns true, or sets the error index
     * and returns false where the text differs.
     */
    protected static boolean parseFixedString(String source, String expected, ParsePosition pos) {
        // The base class's literal match does the work under the name these formats call.
        return matchLiteral(source, expected, pos);
    }

    /** Appends the number as the number format writes it. */
    protected static StringBuffer formatNumber(double value, NumberFormat format, StringBuffer toAppendTo,
            FieldPosition pos) {
        // Only forwards the arguments to the base class's writer.
        return appendNumber(value, format, toAppendTo, pos);
    }
}
