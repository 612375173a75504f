/*
 * Tests whether a sequence's first character is, or is not, in a fixed set of characters,
 * depending on the expected flag.
 */
package unnamed;

public final class CharSetMatcher2 implements Matcher {
  public final String chars;
  public final boolean expected;
  
  public CharSetMatcher2(String chars, boolean expected) {
    this.chars = chars;
    this.expected = expected;
  }
  
  @Override
  public boolean matches(CharSequence pattern) {
  	// An empty sequence never matches, whichever value expected holds.
  	return pattern.length() > 0
        && (CharUtil.contains(chars, pattern.charAt(0))) == expected; 
  }
}
