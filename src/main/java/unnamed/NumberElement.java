/*
 * Holds a fraction of two longs, giving its double value, exact pairwise equality and
 * "numerator/denominator" text.
 */
package unnamed;

import java.io.Serializable;

/**
 * A rational number as a TIFF field stores it: a numerator over a denominator.
 */
public final class NumberElement implements Serializable {

    private static final long serialVersionUID = 1L;

    private final long numerator;
    private final long denominator;

    public NumberElement(long numerator, long denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public double doubleValue() {
        // Double division never throws: a zero denominator gives infinity or NaN.
        return (double) numerator / (double) denominator;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof NumberElement)) {
            return false;
        }
        NumberElement other = (NumberElement) obj;
        // Equality compares the stored pair, not the value, so 1/2 and 2/4 differ.
        return numerator == other.numerator && denominator == other.denominator;
    }

    @Override
    public int hashCode() {
        // Matches equals; for example, 1/2 hashes to 31*1+2 = 33.
        return (int) (31 * numerator + denominator);
    }

    @Override
    public String toString() {
        return numerator + "/" + denominator;
    }
}
