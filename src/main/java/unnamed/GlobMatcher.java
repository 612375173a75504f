/*
 * Matches color values against a glob-style literal. In modes 0 to 2, a glob holding a wildcard is
 * compiled to a regular expression. matches then either applies that pattern or compares the label
 * with the literal. Results go through testFlag or testBits from AbstractTag, and getIndex()
 * decides how empty inputs are treated.
 */
package unnamed;

import com.twelvemonkeys.util.FilterIterator;

import java.util.regex.Pattern;

public final class GlobMatcher extends AbstractTag {
    private final String literal;
    private final Pattern pattern;

    public GlobMatcher(final String glob, final FilterContext ctx) {
        super(ctx);

        literal = glob;
        switch (ctx.getMode()) {
        case 0:
        case 1:
        case 2:
            pattern = GlobMatcher.globToRegex(glob);
            break;
        default:
            pattern = null;
        }
    }

    /**
     * Returns null when the glob has no unescaped * or ?, so a plain name is matched by string
     * comparison instead.
     */
    private static Pattern globToRegex(final String glob) {
        final int len = glob.length();
        final StringBuffer regex = new StringBuffer(len);
        boolean metachar = false;
        for (int i = 0; i < len; i++) {
            char c = glob.charAt(i);

            switch (c) {
            // escaping
            case '$':
            case '^':
            case ']':
            case '[':
            case ')':
            case '(':
            case '.':
            case '+':
            case '{':
            case '}':
            case '|':
            case '\\':
                // Regex metacharacters are escaped to match literally; for example a.b becomes
                // a\.b.
                regex.append("\\").append(c);
                break;

            case '*':
                metachar = true;
                regex.append(FilterIterator.F(""));
                break;

            case '?':
                metachar = true;
                regex.append('.');
                break;

            // A tilde escapes a following * or ?, which becomes a one-character class, so ~*
            // becomes [*]; before any other character, or at the end, the tilde stays literal.
            case '~':
                if (i + 1 < len) {
                    c = glob.charAt(i + 1);
                    switch (c) {
                    case '*':
                    case '?':
                        metachar = true;
                        regex.append('[').append(c).append(']');
                        // Skips the escaped character so the loop does not read it as a wildcard
                        // again.
                        i++;
                        break;

                    // stay on the current c
                    default:
                        regex.append('~');
                    }
                } else {
                    // glob ends with a single ~
                    regex.append('~');
                }
                break;

                // default case, append the current letter
            default:
                regex.append(c);
            }
        }

        return metachar ? Pattern.compile(regex.toString()) : null;
    }

	public boolean matches(final ColorValue p) {
        // An EmptyItem matches only with index 0 or 1 and an empty literal.
        if (p instanceof EmptyItem) {
            switch (getIndex()) {
            case 0:
            case 1:
                return literal.length() == 0;
            default:
                return false;
            }
        }

        if (!(p instanceof StringValue2)) {
            return false;
        }

        final String name = ((StringValue2) p).getLabel();
        // When both label and literal are empty, index 0 or 2 gives true and any other index
        // false.
        if (name.length() < 1 && literal.length() < 1) {
            switch (getIndex()) {
            case 0:
                return true;
            case 1:
                return false;
            case 2:
                return true;
            default:
                return false;
            }
        }

        if (pattern != null) {
            return testFlag(pattern.matcher(name).matches());
        }

        // Without a pattern, the sign of the lexical comparison goes to testBits; label "b"
        // against literal "a" gives a positive value.
        return testBits(name.compareTo(literal));
    }

    @Override
	public String getName5() {
        return pattern == null ? literal : pattern.pattern();
    }
}
