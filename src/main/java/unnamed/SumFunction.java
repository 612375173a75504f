/*
 * Function whose value at any time is the first function's value plus the second signal's value;
 * exceptions from either propagate.
 */
package unnamed;

public class SumFunction
extends Function
{
  public final Signal second;
  public final Function first;
  public SumFunction(Function first, Signal second)
  {
    this.first=first;
    this.second=second;
  }
  @Override
  public double evaluate(double time)
  throws ValuesException 
  {
    return this.first.evaluate(time)+this.second.evaluate(time);
  }
}
