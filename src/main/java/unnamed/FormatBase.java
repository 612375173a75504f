package unnamed;

import java.text.FieldPosition;
import java.text.Format;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

/**
 * Base of the formats that write a value as a prefix, numbers joined by separators and a suffix
 * (and read it back), and of the operators that join the texts of their operands into one text.
 * An operator gives its code, its number of operands and its joined text under one of the names
 * below; a format of values overrides {@link #format(Object, StringBuffer, FieldPosition)} and
 * {@link #parseObject(String, ParsePosition)}.
 */
public abstract class FormatBase extends Format {

    private static final long serialVersionUID = 1L;

    /** Number format of the default locale. */
    protected static NumberFormat defaultNumberFormat() {
        return numberFormatFor(Locale.getDefault());
    }

    /** Number format of the given locale, with up to ten fraction digits. */
    protected static NumberFormat numberFormatFor(Locale locale) {
        NumberFormat nf = NumberFormat.getInstance(locale);
        // Ten fraction digits, so fractions such as 0.1234567 keep their digits instead of being
        // cut at the usual three.
        nf.setMaximumFractionDigits(10);
        return nf;
    }

    /** Moves the position past the white space at it. */
    protected static void skipWhitespace(String source, ParsePosition pos) {
        int n = source.length();
        int i = pos.getIndex();
        while (i < n && Character.isWhitespace(source.charAt(i))) {
            i++;
        }
        pos.setIndex(i);
    }

    /**
     * Reads the literal at the position: moves past it and returns true, or sets the error index
     * and returns false where the text differs.
     */
    protected static boolean matchLiteral(String source, String literal, ParsePosition pos) {
        int start = pos.getIndex();
        if (source.startsWith(literal, start)) {
            pos.setIndex(start + literal.length());
            return true;
        }
        // The index stays where it was, so a caller can try another literal at the same place.
        pos.setIndex(start);
        pos.setErrorIndex(start);
        return false;
    }

    /** Reads a number at the position, or returns null (error index set) where there is none. */
    protected static Number parseNumber(String source, NumberFormat format, ParsePosition pos) {
        int start = pos.getIndex();
        Number number = format.parse(source, pos);
        // An unmoved index means nothing was read; the error index is set here as well, so every
        // failure of these helpers marks where reading stopped.
        if (pos.getIndex() == start) {
            pos.setErrorIndex(start);
            return null;
        }
        return number;
    }

    /** Appends the number as the number format writes it. */
    protected static StringBuffer appendNumber(double value, NumberFormat format, StringBuffer toAppendTo,
            FieldPosition pos) {
        return format.format(value, toAppendTo, pos);
    }

    /** Formats only what a subclass knows; this base knows no value. */
    @Override
    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        // Any value that reaches this base is refused; the exception message is its text, "null"
        // for null.
        throw new IllegalArgumentException(String.valueOf(obj));
    }

    /** Reads nothing: leaves the position and marks the error at it. */
    @Override
    public Object parseObject(String source, ParsePosition pos) {
        // The index stays put, which Format.parseObject(String) takes as a failure and turns into
        // a ParseException.
        pos.setErrorIndex(pos.getIndex());
        return null;
    }

    /** Code of an operator; each operator gives it under this name or another one below. */
    public byte getCode() {
        // Throws unless overridden; an operator overrides the names it is called under, and the
        // other names keep throwing.
        throw new UnsupportedOperationException();
    }

    /**
     * Another name for the operator code; it throws unless a subclass overrides it.
     */
    public byte getKind() {
        throw new UnsupportedOperationException();
    }

    public byte getTypeCode() {
        throw new UnsupportedOperationException();
    }

    /** Number of operands of an operator. */
    public int getArity() {
        throw new UnsupportedOperationException();
    }

    /**
     * Another name for the number of operands.
     */
    public int getArgCount() {
        throw new UnsupportedOperationException();
    }

    /** Text of an operator applied to the texts of its operands. */
    public String join(String[] operands) {
        throw new UnsupportedOperationException();
    }

    /**
     * Another name for join; it is picked only where the argument is typed String[], while an
     * array typed Object goes to format(Object) instead.
     */
    public String format(String[] operands) {
        throw new UnsupportedOperationException();
    }
}
