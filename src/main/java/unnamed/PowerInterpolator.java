/*
 * Blends two floats using the fraction raised to exp (default 2); for example, 0 to 10 at 0.5
 * gives 2.5.
 */
package unnamed;

public class PowerInterpolator
implements Transform
{
  private float   exp;

  public PowerInterpolator()
  {
    this(2.0f);
  }
  
  public PowerInterpolator(final float exp)
  {
    this.exp = exp;
  }
  
  @Override
  public float apply(float fromIn, float toIn, final float fractional)
  {
    return fromIn + (toIn - fromIn) * (float)Math.pow(fractional, exp);
  }
}
