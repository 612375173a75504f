package unnamed;

public final class ContinuedFractionTerm
  extends ContinuedFraction
{
  /**
	 * The first parameter alpha of this {@link ContinuedFractionTerm continued fraction term}.
	 * 
	 * @see #ContinuedFractionTerm(double, double)
	 * 
	 * @var alpha
	 * the first parameter
	 */
  public final double alpha;
  
  /**
	 * The second parameter beta of this {@link ContinuedFractionTerm continued fraction term}.
	 * 
	 * @see #ContinuedFractionTerm(double, double)
	 * 
	 * @var beta
	 * the second parameter
	 */
  public final double beta;

  @Override
  public double partialNumerator(final int index, final double x)
  {
    return 1.0;
  }
  
  @Override
  public double partialDenominator(final int index, final double x)
  {
    final double result;
    
    /* even */
    if (index%2 == 0)
    {
      final double m = index/2.0;
      result = ((m*(alpha-m))*x) / ((beta+2*m-1)*(beta+2*m));
    }
    /* odd */
    else
    {
      final double m = (index-1.0)/2.0;
      result = (-((beta+m)*(beta+alpha+m))*x) / ((beta+2*m)*(beta+2*m+1));
    }
    
    return result;
  }


  /**
	 * Create a new {@link ContinuedFractionTerm continued fraction term}.
	 * The <var>alpha</var> and <var>beta</var> parameters are assigned
	 * to the fields {@link #alpha} and {@link #beta}.
	 * 
	 * @param alpha
	 * the first parameter
	 * @param beta
	 * the second parameter
	 */
  public ContinuedFractionTerm(final double alpha, final double beta)
  {
    this.alpha = alpha;
    this.beta  = beta;
  }
}
