/*
 * Builds a variance term on top of BaseStatistic. varianceSum is NaN before the first value and
 * after clear, and getVariance returns it as accumulated.
 */
package unnamed;

import java.io.Serializable;

public class VarianceStatistic extends BaseStatistic implements Serializable
{
  @Override
  public double getVariance()
  {
    return varianceSum;
  }


  @Override
  public void add(final double value)
 {
    // On the first value, the sum and mean start at 0 so that NaN does not carry forward. After
    // super.add, the term (count - 1) times delta times scale is added, using the inherited fields
    // as super.add leaves them.
    if (count < 1L)
    {
      varianceSum = 0.0;
      mean = 0.0;
    }
    super.add(value);
    varianceSum += (count - 1.0) * delta * scale;
  }


  @Override
  public void clear()
  {
    super.clear();
    varianceSum = Double.NaN;
  }


  public VarianceStatistic()
  {
    super();
    varianceSum = Double.NaN;
  }


  public VarianceStatistic(final VarianceStatistic original)
  {
    super(original);
    varianceSum = original.varianceSum;
  }


  @Override
  public VarianceStatistic copy()
  {
    final VarianceStatistic result = new VarianceStatistic();
    copyInto(this, result);
    return result;
  }

  public static void copyInto(final VarianceStatistic original, final VarianceStatistic result)
  {
    BaseStatistic.copyInto(original, result);
    result.varianceSum = original.varianceSum;
  }

  public double varianceSum;

  private static final long serialVersionUID = 3942403127395076445L;
}
