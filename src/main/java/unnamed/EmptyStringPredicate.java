/*
 * Matches only character sequences of length zero; a null argument throws NullPointerException.
 */
package unnamed;

public final class EmptyStringPredicate implements Matcher {

	public boolean matches(CharSequence cs) {
		return cs.length() == 0;
	}

}
