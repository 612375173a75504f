/*
 * Callback that evaluates an equation at a time and step, returning a double.
 */
package unnamed;

public interface IntegrandFunction extends BaseListener
{
  double evaluate(final Equation equation, double time, double[] kapan, double step, final double[] result) throws MessageException,IntegratorException;

}
