/*
 * Formats fractions as mixed numbers and parses either the parent's syntax or a mixed form made of
 * a whole part, a numerator, a separator and a denominator. The whole part has its own
 * NumberFormat, while the numerator and denominator formats live in the parent.
 */
package unnamed;

import java.math.BigInteger;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

public class FractionFormat extends FractionFormat2 {
    private NumberFormat wholeNumberFormat;
    private static final long serialVersionUID = -6337346779577272307L;

    public NumberFormat getWholeNumberFormat() {
        return this.wholeNumberFormat;
    }

    public FractionFormat(NumberFormat wholeFormat, NumberFormat numeratorFormat, NumberFormat denominatorFormat) {
        super(numeratorFormat, denominatorFormat);
        setWholeNumberFormat(wholeFormat);
    }

    @Override
    public StringBuffer appendFraction(Fraction fraction, StringBuffer buffer, FieldPosition position) {
        // The field position is reset so that a span left by an earlier call is never reported.
        position.setBeginIndex(0);
        position.setEndIndex(0);
        BigInteger num = fraction.getNumerator();
        BigInteger den = fraction.getDenominator();
        // BigInteger division truncates toward zero: 7/3 splits into 2 and 1, and -7/3 into -2 and
        // -1. The remainder is then negated, so only the whole part shows the minus sign. With a
        // zero whole part the numerator keeps its sign.
        BigInteger whole = num.divide(den);
        num = num.remainder(den);
        if (!BigInteger.ZERO.equals(whole)) {
            getWholeNumberFormat().format(whole, buffer, position);
            buffer.append(' ');
            if (num.compareTo(BigInteger.ZERO) < 0) {
                num = num.negate();
            }
        }
        getNumeratorFormat().format(num, buffer, position);
        buffer.append(TextDecoder.decode(""));
        getDenominatorFormat().format(den, buffer, position);
        return buffer;

    }

    @Override
    public Fraction parse(String source, ParsePosition pos) {
        // The mixed form is tried only when the parent's parse returns null.
        Fraction ret = super.parse(source, pos);
        if (ret != null) {
            return ret;
        }
        int initialIndex = pos.getIndex();
        skipWhitespace(source, pos);
        BigInteger whole = parseInteger(source, pos);
        if (whole == null) {
            pos.setIndex(initialIndex);
            return null;
        }
        skipWhitespace(source, pos);
        BigInteger num = parseInteger(source, pos);
        if (num == null) {
            pos.setIndex(initialIndex);
            return null;
        }
        if (num.compareTo(BigInteger.ZERO) < 0) {
            pos.setIndex(initialIndex);
            return null;
        }
        int startIndex = pos.getIndex();
        char c = readSeparator(source, pos);
        switch (c) {
            case '/':
                skipWhitespace(source, pos);
                BigInteger den = parseInteger(source, pos);
                if (den == null) {
                    pos.setIndex(initialIndex);
                    return null;
                }
                if (den.compareTo(BigInteger.ZERO) < 0) {
                    pos.setIndex(initialIndex);
                    return null;
                }
                boolean negative = whole.compareTo(BigInteger.ZERO) < 0;
                if (negative) {
                    whole = whole.negate();
                }
                // "2 1/3" gives 2*3+1 = 7, so 7/3. "-2 1/3" works on the magnitude and then
                // negates, giving -7/3 rather than -5/3.
                num = whole.multiply(den).add(num);
                if (negative) {
                    num = num.negate();
                }
                return new Fraction(num, den);
            case '\0':
                return new Fraction(num);
        }
        // Any other separator restores the start index and records the separator's position as the
        // error index.
        pos.setIndex(initialIndex);
        pos.setErrorIndex(startIndex);
        return null;
    }

    public FractionFormat(NumberFormat format) {
        // Numerator and denominator get clones, so a later change to one of the three formats
        // leaves the others alone.
        this(format, (NumberFormat) format.clone(), (NumberFormat) format.clone());
    }

    public void setWholeNumberFormat(NumberFormat format) {
        if (format == null) {
            throw new DomainException(Messages4.NULL_FORMAT);
        }
        this.wholeNumberFormat = format;
    }

    public FractionFormat() {
        this(getDefaultInstance());
    }
}
