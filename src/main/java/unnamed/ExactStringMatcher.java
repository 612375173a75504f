package unnamed;

/**
 * A matcher that accepts a character sequence equal to the expected string.
 */
public final class ExactStringMatcher implements Matcher {
	public boolean matches(CharSequence a) {
		return expected.contentEquals(a);
	}
	
	public ExactStringMatcher(String a) {
		super();
		expected = a;
	}

	/**
	 * The expected string to map to exactly.
	 */
	public final String expected;
}
