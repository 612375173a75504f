/*
 * Combines two double vectors into a new vector of doubles.
 */
package unnamed;

public interface VectorOperation
{
	double[] compute(double[] l, double[] m)
			throws ValuesException, IllegalArgumentException;
}
