package unnamed;

import java.util.regex.Pattern;

/**
 * The patterns the cell formatters split their format texts with.
 */
public final class FormatPatterns {

    /**
     * The parts of a duration format: a bracketed unit ([h], [mm], [ss]: the largest unit, which
     * does not wrap), a run of one unit letter (h, m, s) or of zeros (fractions of a second), a
     * quoted text, an escaped character, or any other single character.
     */
    public static final Pattern TOKEN_PATTERN = Pattern.compile(
            "\\[([hHmMsS])\\1*\\]|[hH]+|[mM]+|[sS]+|0+|\"[^\"]*\"|\\\\.|.", Pattern.DOTALL);

    /**
     * Holds the pattern only. Its alternatives are tried in order, so the last '.' takes only what
     * none before it matches.
     */
    private FormatPatterns() {
    }
}
