package unnamed;

/**
 * Tests whether a character sequence satisfies this matcher's condition.
 */
public interface Matcher {

    public abstract boolean matches(CharSequence input);
}
