/*
 * One-method contract that computes a double from x, min and max.
 */
package unnamed;

public interface Evaluator2
{
  public double evaluate(double x, double min, double max)
    throws ValuesException;
}
