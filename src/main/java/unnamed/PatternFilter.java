/*
 * Holds a regex pattern, a set of names and an inverted flag. The names and the flag are read only
 * through the static accessors.
 */
package unnamed;

import java.util.Set;
import java.util.regex.Pattern;

public final class PatternFilter {

	private final Pattern pattern;

	private final Set<String> names;

	private final boolean inverted;

	public boolean matches(String name) {
		// find accepts a match anywhere inside the name, not only a whole-name match.
		return pattern.matcher(name).find();
	}

	private PatternFilter(Pattern pattern, Set<String> names, boolean inverted) {
		this.pattern = pattern;
		this.names = names;
		this.inverted = inverted;
	}

	/**
	 * The last argument is ignored.
	 */
	PatternFilter(Pattern pattern, Set<String> names, boolean inverted, Object access) {
		this(pattern, names, inverted);
	}

	public static boolean isInverted(PatternFilter filter) {
		return filter.inverted;
	}
  public static Set getNames(PatternFilter patternfilter) {
      return patternfilter.names;
  }  
}
