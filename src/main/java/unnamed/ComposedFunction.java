/*
 * Composes two functions: evaluate computes the inner signal at x, then passes that value to the
 * outer function, giving outer(inner(x)).
 */
package unnamed;

public class ComposedFunction
  extends Function
{
  public final Function outer;
  public final Signal inner;
  
  public ComposedFunction(Function outer, Signal inner)
  {
    this.outer = outer;
    this.inner = inner;
  }
  
  @Override
  public double evaluate(double x)
    throws ValuesException
  {
    return outer.evaluate(inner.valueAt(x));
  }
}
