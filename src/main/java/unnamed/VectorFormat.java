/*
 * Formats DoubleVector values as a prefix, entries joined by a separator, and a suffix, with each
 * entry handled by a NumberFormat. It also parses the same shape back into an ArrayDoubleVector.
 * Parsing matches the trimmed prefix, separator and suffix and skips whitespace before each part,
 * so spacing in the input need not match the formatting strings exactly. Every constructor ends in
 * the four-argument one, which fixes all settings.
 */
package unnamed;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Formatter for vectors.
 */
public class VectorFormat extends CompositeValueFormat
{
    private static final long serialVersionUID = -708767813036157690L;

    private static final String openBrace  = "{";
    private static final String closeBrace = "}";
    /**
     * The default delimiters give text such as {1; 2; 3}, depending on how the number format
     * prints the entries.
     */
    private static final String defaultSeparator = "; ";
    
    private final NumberFormat numberFormat;
    private final String prefix;
    private final String separator;
    private final String suffix;
    
    /**
     * Trimmed copies used only by parsing; formatting writes the strings as given.
     */
    private final String trimmedPrefix;
    private final String trimmedSuffix;
    private final String trimmedSeparator;
    
    public static Locale[] availableLocales ()
    {
        return NumberFormat.getAvailableLocales();
    }

    /**
     * Each call builds a new formatter; getDefault and formatDefault go through here with the
     * default locale.
     */
    public static VectorFormat fromLocale (final Locale locale)
    {
        return new VectorFormat (defaultNumberFormat (locale));
    }

    public static VectorFormat getDefault ()
    {
        return fromLocale (Locale.getDefault());
    }

    public ArrayDoubleVector parse (final String source) throws ParseException
    {
        final ParsePosition pp = new ParsePosition (0);
        final ArrayDoubleVector result = parseVector (source, pp);
        // An index still at 0 means nothing was consumed. In that case the error index recorded in
        // the position is passed to newParseException.
        if (pp.getIndex() == 0)
            throw MessageFormatter.newParseException (pp.getErrorIndex(), LocalizedMessages.CANNOT_PARSE_VECTOR, 
                                                                new Object[] {source});
        return result;
    }
    
    /**
     * Formats a vector using the default locale format.
     */
    public static String formatDefault (final DoubleVector vector)
    {
        return getDefault().format (vector);
    }

    /**
     * Creates a formatter with the given prefix, suffix and separator and
     * the default number format.
     */
    public VectorFormat (final String prefix,
                           final String suffix,
                           final String separator)
    {
        this (prefix, suffix, separator, defaultNumberFormat ());
    }

    public VectorFormat ()
    {
        this (openBrace, closeBrace, defaultSeparator, defaultNumberFormat ());
    }

    public VectorFormat (final NumberFormat format)
    {
        this (openBrace, closeBrace, defaultSeparator, format);
    }

    public VectorFormat (final String prefix,
                           final String suffix,
                           final String separator,
                           final NumberFormat format)
    {
        this.prefix = prefix;
        this.suffix = suffix;
        this.separator = separator;
        // trim throws NullPointerException for a null prefix, suffix or separator, so none of them
        // may be null.
        this.trimmedPrefix = prefix.trim();
        this.trimmedSuffix = suffix.trim();
        this.trimmedSeparator = separator.trim();
        this.numberFormat = format;
    }
    
    public NumberFormat getNumberFormat ()
    {
        return numberFormat;
    }
    
    public String getPrefix ()
    {
        return prefix;
    }

    public String getSeparator ()
    {
        return separator;
    }
    
    public String getSuffix ()
    {
        return suffix;
    }

    @Override
    public Object parseObject (final String source, final ParsePosition pos)
    {
        return parseVector (source, pos);
    }

    public ArrayDoubleVector parseVector (final String source,
                                 final ParsePosition pos)
    {
        // Kept so the position can be rewound if an entry fails to parse.
        final int start = pos.getIndex();

        skipWhitespace (source, pos);

        if (!parseFixedString (source, this.trimmedPrefix, pos))
            return null;

        final List<Number> numbers = new ArrayList<> ();
        boolean parsedComma = true; // expect a number or close brace

        while (parsedComma)
        {
            // No separator is expected before the first entry. After that, a missing separator
            // ends the list, and parsing moves on to the suffix.
            if (!numbers.isEmpty())
            {
                skipWhitespace (source, pos);

                if (!parseFixedString (source, this.trimmedSeparator, pos))
                    parsedComma = false;
            }

            if (parsedComma)
            {
                skipWhitespace (source, pos);

                final Number n = parseNumber (source, this.numberFormat,
                                                                       pos);

                // A bad entry rewinds the position to where this call began, so the caller sees no
                // input consumed. A trailing separator with no number after it also ends here,
                // when parseNumber finds nothing.
                if (n == null)
                {
                    pos.setIndex (start);
                    return null;
                }

                numbers.add (n);
            }
        }

        skipWhitespace (source, pos);

        if (!parseFixedString (source, this.trimmedSuffix, pos))
            return null;

        // For {1; 2; 3} with the default delimiters, the list holds 1, 2 and 3, which are copied
        // here as doubles.
        final double[] values = new double[numbers.size()];
        for (int i = 0; i < values.length; i++)
            values [i] = numbers.get (i).doubleValue();
        
        return new ArrayDoubleVector (values, false);
    }

    public StringBuffer formatVector (final DoubleVector vector,
                                            final StringBuffer toAppendTo,
                                            final FieldPosition pos)
    {
        // The position is reset to 0 before the entries are formatted; formatNumber then receives
        // the same position object.
        pos.setBeginIndex (0);
        pos.setEndIndex (0);
        
        toAppendTo.append (prefix);
        // A vector of dimension 0 produces just the prefix followed by the suffix.
        for (int i=0; i<vector.getDimension(); ++i) {
            if (i > 0)
                toAppendTo.append (separator);

            formatNumber (vector.getEntry (i), numberFormat, toAppendTo, pos);
        }
        
        toAppendTo.append (suffix);
        
        return toAppendTo;
    }
    
    @Override
    public StringBuffer format (final Object obj,
                                      final StringBuffer toAppendTo,
                                      final FieldPosition pos)
    {
        // Anything that is not a DoubleVector is rejected with the exception from
        // newIllegalArgument, which names its class. A null argument fails earlier, on getClass,
        // with NullPointerException.
        if (obj instanceof DoubleVector)
            return this.formatVector ((DoubleVector)obj, toAppendTo, pos);
        else
            throw MessageFormatter.newIllegalArgument (LocalizedMessages.CANNOT_FORMAT_OBJECT,
                                                    obj.getClass().getName());
    }
}
