/*
 * Holds two ints fixed at construction and returns them through getters; there are no setters.
 */
package unnamed;

public final class IntPair5 extends PairBase {

	public int getFirst() {
		return this.first;
	}

	public int getSecond() {
		return this.second;
	}

	public IntPair5(int first, int second) {
		this.first = first;
		this.second = second;
	}

	private int first;
	private int second;

}
