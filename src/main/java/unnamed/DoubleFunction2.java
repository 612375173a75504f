package unnamed;

/**
 * Function of one variable returning an array of values.
 */
public interface DoubleFunction2 {
	/**
	 * Evaluates the function at given point.
	 * 
	 * @param x
	 *            the point
	 * @return array holding the computed values
	 * @throws ValuesException
	 */
	public double[] apply(double x) throws ValuesException;
}
