/*
 * Holds two int arrays and a pair of limits under a StyledNode parent. Both limits start at 100.
 */
package unnamed;

public class LimitedArrayPair extends StyledNode {
	public int[] leftValues;

	public int[] rightValues;

	public int evaluationLimit;

	public int iterationLimit = 100;

	private int[] copyArray(int[] source) {
		int[] copy = new int[source.length];
		// Copies element by element, so a later change to the caller's array does not affect the
		// stored copy. A null source throws NullPointerException.
		for (int j = 0; j < source.length; j++)
			copy[j] = source[j];
		return copy;
	}

	public int getEvaluationLimit() {
		return this.evaluationLimit;
	}

	public int[] getLeftValues() {
		// Returns the stored array itself, so a caller's changes to it alter this object.
		return this.leftValues;
	}

	public LimitedArrayPair(StyledNode parent, TextUtil textUtil) {
		super(parent, textUtil);
		this.evaluationLimit = 100;
	}

	public int[] getRightValues() {
		return this.rightValues;
	}

	public int getIterationLimit() {
		return this.iterationLimit;
	}

	public void setValues(int[] left, int[] right) {
		// Both arrays are copied before they are stored.
		this.leftValues = copyArray(left);
		this.rightValues = copyArray(right);
	}

	public void setLimits(int iterations, int evaluations) {
		this.iterationLimit = iterations;
		this.evaluationLimit = evaluations;
	}
}
