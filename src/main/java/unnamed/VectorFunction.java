package unnamed;

public interface VectorFunction {
	public double evaluate(double[] x) throws EvalException, IllegalArgumentException;

}
