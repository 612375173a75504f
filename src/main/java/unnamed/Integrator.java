/*
 * Interface for an integrator: evaluate and evaluateStep take a Signal, a SampleBuffer and doubles
 * and may throw EvaluationException or ValuesException; the other methods set steps or report
 * value, error, order and depth.
 */
package unnamed;

public interface Integrator extends BaseFunction
{

	public abstract double getValue();

	public abstract void setSteps(int i);

	public abstract double evaluateStep(Signal signal, SampleBuffer samplebuffer, double d, double d1, double d2)
		throws EvaluationException, ValuesException;

	public abstract int getOrder();

	public abstract double getError()
		throws ValuesException;

	public abstract double evaluate(Signal signal, SampleBuffer samplebuffer, double d, double d1)
		throws EvaluationException, ValuesException;

	public abstract int getDepth();
}
