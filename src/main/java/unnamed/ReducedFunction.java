package unnamed;

/**
 * Folds the transformed values of a vector into a single value, starting from an initial value.
 */

public class ReducedFunction implements VectorFunction
{
	public final Function transform;
	public final BinaryFunction background;
	public final double initial;

	public ReducedFunction(Function transform, double init, BinaryFunction op)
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
			
			s = background.applyAsDouble(s, transform.apply(a));

		return s;
	}

}
