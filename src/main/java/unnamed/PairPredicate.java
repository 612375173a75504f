package unnamed;

/**
 * A test on an integer and two literals.
 */
public interface PairPredicate {
	/**
	 * Tests the given symbol against two literals.
	 * @param symbol The symbol to test.
	 * @param a The first literal.
	 * @param c The second literal.
	 * @return Whether the test passes.
	 */
	boolean test(final int symbol, final LiteralsB a, final LiteralsB c);
}
