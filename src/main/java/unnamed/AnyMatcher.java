package unnamed;

/**
 * A matcher that accepts every character sequence.
 */
public final class AnyMatcher implements Matcher {

    public boolean matches(CharSequence input) {
        // Matches even an empty sequence; the input is never read, so null matches too.
        return true;
    }
}
