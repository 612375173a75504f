/*
 * Formats and parses fractions as a numerator, a slash and a denominator, using the numerator and
 * denominator NumberFormats held by RationalNumberFormat. Formatting enters through format, which
 * turns a Fraction, BigInteger or other Number into a Fraction and passes it to appendFraction.
 * Parsing enters through parse(String, ParsePosition). It reads an integer with parseInteger, then
 * an operator, then a second integer. On any failure it rewinds the position to where it started,
 * and the one-argument parse relies on that to detect failure and throw.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigInteger;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Locale;

public class FractionFormat2
        extends RationalNumberFormat
        implements Serializable
{
    private static final long serialVersionUID = -2932167925527338976L;

    public Fraction parse(String source, ParsePosition position)
    {
        // Kept so every failure path can rewind the position to where this call began. Callers
        // detect failure by finding the index unchanged.
        int initialIndex = position.getIndex();

        skipSpaces(source, position);
        BigInteger num1 = parseInteger(source, position);
        if (num1 == null)
        {
            position.setIndex(initialIndex);
            return null;
        }

        // Recorded as the error index when the operator after the first integer is neither absent
        // nor a slash.
        int startIndex = position.getIndex();
        char oper = parseOperator(source, position);
        switch (oper)
        {
            // A zero operator means no operator was read, so the first integer alone becomes the
            // fraction.
            case 0:
                return new Fraction(num1);
            // For "3/4", num1 is 3, the operator is '/', and num2 is 4, which gives new
            // Fraction(3, 4).
            case '/':
                break;
            default:
                position.setIndex(initialIndex);
                position.setErrorIndex(startIndex);
                return null;
        }

        // Spaces are allowed between the slash and the denominator.
        skipSpaces(source, position);
        BigInteger num2 = parseInteger(source, position);
        if (num2 == null)
        {
            position.setIndex(initialIndex);
            return null;
        }

        return new Fraction(num1, num2);
    }

    public static FractionFormat2 forLocale(Locale locale)
    {
        // One locale-specific NumberFormat goes to the one-argument constructor.
        return new FractionFormat2(getNumberFormat(locale));
    }

    public static String formatFraction(Fraction frac)
    {
        // Builds a new default-locale instance on every call.
        return getDefaultInstance().format(frac);
    }

    public static Locale[] getAvailableLocales()
    {
        return NumberFormat.getAvailableLocales();
    }

    public static FractionFormat2 getDefaultInstance()
    {
        return forLocale(Locale.getDefault());
    }

    public static FractionFormat2 forLocaleSimple(Locale locale)
    {
        return new FractionFormat(getNumberFormat(locale));
    }

    public static FractionFormat2 forDefaultLocale()
    {
        return forLocaleSimple(Locale.getDefault());
    }

    public StringBuffer appendFraction(Fraction fraction,
                                       StringBuffer buffer,
                                       FieldPosition position)
    {
        // The field position is reset to zero before both format calls, and both calls receive the
        // same position object.
        position.setBeginIndex(0);
        position.setEndIndex(0);

        getNumeratorFormat().format(fraction.getNumerator(), buffer, position);
        buffer.append(OptionText.slash(""));
        getDenominatorFormat().format(fraction.getDenominator(),
                buffer, position);

        return buffer;
    }

    public Fraction parse(String source)
            throws ParseException
    {
        ParsePosition pos = new ParsePosition(0);
        Fraction result = parse(source, pos);
        // The two-argument parse rewinds to the start index, which is 0 here, on each of its
        // failure returns. A successful parse always moves past at least one character. So an
        // index still at 0 means failure, and the error index set during parsing is reported.
        if (pos.getIndex() == 0)
            throw ErrorFactory.newParseException(pos.getErrorIndex(),
                    Messages4.PARSE_FAILED, new Object[] { source });
        return result;
    }

    public FractionFormat2(NumberFormat numeratorFormat,
                          NumberFormat denominatorFormat)
    {
        super(numeratorFormat, denominatorFormat);
    }

    public FractionFormat2(NumberFormat format)
    {
        super(format);
    }

    public FractionFormat2()
    {
    }

    /**
     * Scans an optional leading minus and then a run of digits, and hands that whole span to
     * BigInteger. For example, from index 0 of "-12/5" endIndex stops at 3, so the result is -12
     * and the index moves to 3. When no digits follow, BigInteger rejects the span, and only the
     * error index is set while the index stays where it was. The index must lie inside source,
     * because charAt reads it before any length check.
     */
    public BigInteger parseInteger(String source, ParsePosition pos)
    {
        int endIndex;
        int startIndex = pos.getIndex();
        int initialIndex = startIndex;
        if (source.charAt(startIndex) == '-')
            startIndex++;
        for (endIndex = startIndex;
             endIndex < source.length() &&
             Character.isDigit(source.charAt(endIndex));
             endIndex++);
        try
        {
            BigInteger num = new BigInteger(source.substring(initialIndex, endIndex));
            pos.setIndex(endIndex);
            return num;
        }
        catch (NumberFormatException e)
        {
            pos.setErrorIndex(initialIndex);
            return null;
        }
    }

    public StringBuffer format(Object object,
                               StringBuffer buf,
                               FieldPosition pos)
    {
        StringBuffer temp;

        // A Fraction is formatted as it is, a BigInteger becomes a whole-number fraction, and
        // anything that is not a Number is rejected with an illegal-argument error.
        if (object instanceof Fraction)
            temp = appendFraction((Fraction)object, buf, pos);
        else if (object instanceof BigInteger)
            temp =
                    appendFraction(new Fraction((BigInteger)object), buf, pos);
        else if (object instanceof Number)
        {
            // Any other Number, a Long included, goes through doubleValue before the Fraction is
            // built.
            temp = appendFraction(new Fraction(((Number) object).doubleValue()),
                    buf, pos);
        }
        else
            throw ErrorFactory.newIllegalArgument(Messages4.NOT_A_NUMBER);

        return temp;
    }
}
