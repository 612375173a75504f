package unnamed;

import java.util.Locale;

/**
 * Collects the units of a duration format (DurationFormat) while PatternScanner splits its
 * text: each unit is added to the format as a DurationField at the place its text takes in the
 * result; the bracketed unit becomes the format's largest unit. Other parts become literal text
 * of the result, which is a java.util.Formatter format.
 */
public class TokenCollector {
    private final DurationFormat format;

    /** The second argument is not used (the format passes none). */
    public TokenCollector(DurationFormat format, Object unused) {
        this.format = format;
    }

    /** The text that stands for the part in the result; result is the text built so far. */
    public String handlePart(String part, StringBuffer result) {
        // Where this part's text begins in the result, so each field knows its place.
        int start = result.length();
        // An empty part throws StringIndexOutOfBoundsException here.
        char first = part.charAt(0);
        switch (first) {
        case '[': {
            // Only one bracketed unit is allowed, since it becomes the largest unit.
            if (DurationFormat.getCurrentToken(format) != null) {
                throw new IllegalArgumentException("More than one bracketed unit: " + part);
            }
            // The brackets are dropped: "[HH]" gives "hh", a field of 'h' with length 2.
            String units = part.substring(1, part.length() - 1).toLowerCase(Locale.ROOT);
            DurationFormat.setCurrentToken(format,
                    DurationFormat.addTokenTo(format, units.charAt(0), start, units.length()));
            return units;
        }
        case 'h':
        case 'H':
        case 'm':
        case 'M':
        case 's':
        case 'S':
        case '0': {
            String units = part.toLowerCase(Locale.ROOT);
            DurationFormat.addTokenTo(format, units.charAt(0), start, units.length());
            return units;
        }
        case '"':
            // A lone quote or backslash stays as literal text.
            if (part.length() > 1) {
                return literal(part.substring(1, part.length() - 1));
            }
            return literal(part);
        case '\\':
            if (part.length() > 1) {
                return literal(part.substring(1));
            }
            return literal(part);
        default:
            return literal(part);
        }
    }

    private static String literal(String text) {
        // % is doubled so Formatter prints it as text: "5%" becomes "5%%".
        return text.replace("%", "%%");
    }
}
