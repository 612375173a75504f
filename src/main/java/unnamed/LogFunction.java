/*
 * Natural logarithm. Zero gives negative infinity, and a negative or NaN input gives NaN.
 */
package unnamed;

public final class LogFunction
  extends DoubleFunction3
{
  @Override
  public double apply(double value)
  {
    return Math.log(value);
  }
}
