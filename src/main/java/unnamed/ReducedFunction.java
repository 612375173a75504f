package unnamed;

/**
 * Folds the transformed values of a vector into a single value, starting from an initial value.
 */

public class ReducedFunction implements VectorFunction
{
	public final Function transform;
	public final BinaryOperation background;
	public final double initial;

	public ReducedFunction(Function transform, double init, BinaryOperation op)
	{
		this.transform = transform;
		this.initial = init;
		this.background = op;
	}

	@Override
	public double evaluate(double[] x) throws ValuesException, IllegalArgumentException
	{
		double s = initial;

		for (double a : x)
			
			s = background.combine(s, transform.apply(a));

		return s;
	}

}
