package unnamed;

public final class CharSetMatcher implements Matcher {
	
	public final boolean negated;					//result the membership test must have for a match
	public final String chars;						//list of characters
	
	//returns true if the sequence has length 1 and its character's membership in chars equals negated
	public boolean matches(CharSequence sequence)
		{ return sequence.length() == 1 && CharUtil.contains(chars, sequence.charAt(0)) == negated; }
	
	public CharSetMatcher(String chars, boolean negated)		//constructor with parameters
		{ this.chars = chars; this.negated = negated;}	

}
