package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits a format text into its parts and builds the text that a part collector makes of them.
 */
public final class PatternScanner {

    private PatternScanner() {
    }

    /**
     * Each part that the pattern finds in the format is replaced by what the collector returns
     * for it; the text between the parts is kept.
     */
    public static StringBuffer scan(String format, Pattern parts, TokenCollector collector) {
        StringBuffer result = new StringBuffer();
        Matcher matcher = parts.matcher(format);
        int end = 0;
        while (matcher.find()) {
            result.append(format, end, matcher.start());
            // An empty match adds nothing from the collector, but the scan still moves past it.
            if (matcher.end() > matcher.start()) {
                // The collector also gets the text built so far, so it can see what came before
                // the part.
                result.append(collector.handlePart(matcher.group(), result));
            }
            end = matcher.end();
        }
        // The text after the last match, or the whole format when nothing matched: "a{x}b" with
        // {x} matched gives "a", the collector's text, then "b".
        result.append(format.substring(end));
        return result;
    }
}
