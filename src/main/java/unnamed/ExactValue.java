package unnamed;

import java.math.BigDecimal;

/**
 * A decimal number, as numbers are compared.
 */
public final class ExactValue {

    private final BigDecimal value;

    ExactValue(final BigDecimal value) {
        this.value = value;
    }

    public int compareTo(final ExactValue other) {
        // BigDecimal.compareTo ignores scale, so 1.0 and 1.00 compare as equal.
        return value.compareTo(other.value);
    }
}
