package unnamed;

/**
 * A matcher that accepts a sequence whose last character's membership in {@code chars} equals {@code expected}.
 */
public final class CharSetSuffixMatcher implements Matcher {
    public final String chars;
    public final boolean expected;

    public CharSetSuffixMatcher(String chars, boolean expected) {
        this.chars = chars;
        this.expected = expected;
    }

    public boolean matches(CharSequence input) {
        // An empty sequence never matches, whatever expected is; only the last character is
        // tested.
        return input.length() > 0 && CharUtil.contains(chars, input.charAt(input.length() - 1)) == expected;
    }
}
