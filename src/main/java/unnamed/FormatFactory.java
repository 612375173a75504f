package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Makes the number formats of the cell formatters.
 */
public final class FormatFactory {

    private FormatFactory() {
    }

    /**
     * A decimal format of the pattern with the symbols of the root locale, which parses
     * integers only.
     */
    public static DecimalFormat newDecimalFormat(String pattern) {
        // Root-locale symbols keep '.' and ',' fixed, whatever the default locale is.
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ROOT));
        // Parsing stops at the decimal point: "12.7" reads as 12.
        format.setParseIntegerOnly(true);
        return format;
    }
}
