/*
 * An immutable ordered pair of ints, compared first by the first value and then by the second.
 */
package unnamed;

public final class IntPair4 implements Comparable<IntPair4> {
	private final int first;

	private final int second;

	private static final boolean assertionsDisabled;

	public IntPair4(int firstValue, int secondValue) {
		first = firstValue;
		second = secondValue;
	}

	public int compareTo(IntPair4 other) {
		// Returns the raw difference of the first values, or of the second values when the first
		// values are equal.
		int i = first - other.first;
		if (i != 0)
			return i;
		i = second - other.second;
		return i;
	}

	public int getFirst() {
		return first;
	}

	@Override
	public int hashCode() {
		// Pairs with swapped values, such as (1,2) and (2,1), get the same hash.
		return first ^ second;
	}

	@Override
	public boolean equals(Object obj) {
		// The type check throws AssertionError only when assertions are enabled for IntPairHost.
		if (!assertionsDisabled && !(obj instanceof IntPair4))
			throw new AssertionError(DecodeException.unscramble(""));
		IntPair4 other = (IntPair4) obj;
		return (first == other.first && second == other.second);
	}

	public int getSecond() {
		return second;
	}

	static {
		// Computed once when the class loads, from IntPairHost's desired assertion status.
		assertionsDisabled = !IntPairHost.class.desiredAssertionStatus();
	}
}
