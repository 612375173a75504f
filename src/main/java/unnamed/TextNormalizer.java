/*
 * Turns a string into a fixed ten-character key that StringComparator can compare. Null or empty
 * input yields the padding. Other input is lower-cased, passed through a fixed chain of
 * regular-expression deletions and replacements, then padded with '1' and cut to ten characters.
 * Each step works on the result of the one before, so the chain's order decides the output.
 */
package unnamed;

import java.util.Locale;

public class TextNormalizer extends StringComparator {
    /**
     * Ten characters long; its length sets the length of every result.
     */
    private static final String PADDING = "1111111111";

    public String normalize(String input) {
        String output;
        // Null and empty input skip all processing and return the ten-character padding unchanged.
        if (input == null || input.length() == 0) {
            output = PADDING;
        } else {
            output = input;
            // Locale.ENGLISH keeps lower-casing independent of the default locale, so the same
            // input always gives the same key; under a Turkish locale, 'I' would otherwise become
            // a dotless i.
            output = output.toLowerCase(Locale.ENGLISH);
            // The first two passes only delete matches, so later patterns see the text already
            // stripped of them.
            output = output.replaceAll(PatternStrings.unscramble(""), "");
            output = output.replaceAll(ReplacementStrings.unscramble(""), "");

            // From here, each pass substitutes matches of one pattern with a replacement. Text
            // inserted by an earlier pass can be matched by a later one, so moving or removing a
            // pass can change keys across all stored data.
            output = output.replaceAll(PatternStrings.unscramble(""), ReplacementStrings.unscramble(""));
            output = output.replaceAll(PatternStrings.unscramble(""), ReplacementStrings.unscramble(""));
            output = output.replaceAll(PatternStrings.unscramble(""), ReplacementStrings.unscramble(""));
            output = output.replaceAll(PatternStrings.unscramble(""), ReplacementStrings.unscramble(""));
            output = output.replaceAll(PatternStrings.unscramble(""), ReplacementStrings.unscramble(""));
            output = output.replaceAll(PatternStrings.unscramble(""), ReplacementStrings.unscramble(""));
            output = output.replaceAll(PatternStrings.unscramble(""), ReplacementStrings.unscramble(""));
            output = output.replaceAll(PatternStrings.unscramble(""), ReplacementStrings.unscramble(""));
            output = output.replaceAll(PatternStrings.unscramble(""), ReplacementStrings.unscramble(""));
            output = output.replaceAll(PatternStrings.unscramble(""), ReplacementStrings.unscramble(""));
            output = output.replaceAll(PatternStrings.unscramble(""), ReplacementStrings.unscramble(""));
            output = output.replaceAll(PatternStrings.unscramble(""), ReplacementStrings.unscramble(""));
            output = output.replaceAll(PatternStrings.unscramble(""), ReplacementStrings.unscramble(""));
            output = output.replaceAll(PatternStrings.unscramble(""), ReplacementStrings.unscramble(""));
            output = output.replaceAll(PatternStrings.unscramble(""), ReplacementStrings.unscramble(""));
            output = output.replaceAll(PatternStrings.unscramble(""), ReplacementStrings.unscramble(""));
            output = output.replaceAll(PatternStrings.unscramble(""), ReplacementStrings.unscramble(""));
            output = output.replaceAll(PatternStrings.unscramble(""), ReplacementStrings.unscramble(""));
            output = output.replaceAll(PatternStrings.unscramble(""), ReplacementStrings.unscramble(""));
            output = output.replaceAll(PatternStrings.unscramble(""), ReplacementStrings.unscramble(""));
            output = output.replaceAll(PatternStrings.unscramble(""), ReplacementStrings.unscramble(""));
            output = output.replaceAll(PatternStrings.unscramble(""), ReplacementStrings.unscramble(""));
            output = output.replaceAll(PatternStrings.unscramble(""), ReplacementStrings.unscramble(""));
            output = output.replaceAll(PatternStrings.unscramble(""), ReplacementStrings.unscramble(""));
            output = output.replaceAll(PatternStrings.unscramble(""), ReplacementStrings.unscramble(""));

            // This second stage mixes deletions with substitutions and swaps the helpers' roles:
            // for some passes the pattern comes from ReplacementStrings and the replacement from
            // PatternStrings.
            output = output.replaceAll(PatternStrings.unscramble(""), "");
            output = output.replaceAll(ReplacementStrings.unscramble(""), "");
            output = output.replaceAll(PatternStrings.unscramble(""), "");
            // In replaceAll, the first argument is a regular expression, and in the replacement,
            // '$' and '\' are group and escape characters. Strings in either helper must follow
            // those rules or the pass will throw or substitute something unexpected.
            output = output.replaceAll(ReplacementStrings.unscramble(""), PatternStrings.unscramble(""));
            output = output.replaceAll(ReplacementStrings.unscramble(""), PatternStrings.unscramble(""));
            output = output.replaceAll(ReplacementStrings.unscramble(""), "");
            output = output.replaceAll(PatternStrings.unscramble(""), "");
            output = output.replaceAll(ReplacementStrings.unscramble(""), PatternStrings.unscramble(""));
            output = output.replaceAll(ReplacementStrings.unscramble(""), PatternStrings.unscramble(""));
            output = output.replaceAll(ReplacementStrings.unscramble(""), PatternStrings.unscramble(""));
            output = output.replaceAll(ReplacementStrings.unscramble(""), "");
            output = output.replaceAll(PatternStrings.unscramble(""), "");
            output = output.replaceAll(ReplacementStrings.unscramble(""), PatternStrings.unscramble(""));
            output = output.replaceAll(ReplacementStrings.unscramble(""), "");
            output = output.replaceAll(PatternStrings.unscramble(""), ReplacementStrings.unscramble(""));
            output = output.replaceAll(PatternStrings.unscramble(""), "");
            output = output.replaceAll(ReplacementStrings.unscramble(""), "");
            output = output.replaceAll(PatternStrings.unscramble(""), ReplacementStrings.unscramble(""));
            output = output.replaceAll(PatternStrings.unscramble(""), ReplacementStrings.unscramble(""));
            output = output.replaceAll(PatternStrings.unscramble(""), "");
            output = output.replaceAll(ReplacementStrings.unscramble(""), "");
            output = output.replaceAll(PatternStrings.unscramble(""), "");
            output = output.replaceAll(ReplacementStrings.unscramble(""), "");
            output = output.replaceAll(PatternStrings.unscramble(""), ReplacementStrings.unscramble(""));
            output = output.replaceAll(PatternStrings.unscramble(""), "");
            output = output.replaceAll(ReplacementStrings.unscramble(""), "");
            output = output.replaceAll(PatternStrings.unscramble(""), ReplacementStrings.unscramble(""));
            output = output.replaceAll(PatternStrings.unscramble(""), "");
            output = output.replaceAll(ReplacementStrings.unscramble(""), "");
            output = output.replaceAll("", "");
            output = output.replaceAll(PatternStrings.unscramble(""), "");
            output = output.replaceAll("", "");

            // Appending the padding before cutting means short results are filled with '1' and
            // long ones truncated, so the output is always exactly ten characters. For example,
            // "ab" becomes "ab11111111", and a 15-character result keeps only its first ten
            // characters.
            output += PADDING;
            output = output.substring(0, PADDING.length());
        }
        return output;
    }
}
