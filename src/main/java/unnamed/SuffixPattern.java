package unnamed;

/**
 * A suffix matchmaker.
 */
public class SuffixPattern extends NamedEntry2
{
	/**
	 * Creates a Predicate that evaluates to <code>true</code> if {@link String#endsWith(String)} on
	 * the specified suffix.
	 *
	 * @param suffix The suffix to match
	 * @return A Predicate returning <code>true</code> for input ending with the suffix
	 */
	@Factory
	public static Predicate<String> endingWith(String suffix)
	{
		return new SuffixPattern(suffix);
	}

	@Override
	public boolean matches(String input)
	{
		return input.endsWith(name);
	}

	public SuffixPattern(final String suffix)
	{
		super(suffix);
	}

	@Override
	public String keyName() {
		return Strings5.F("");
	}
}
