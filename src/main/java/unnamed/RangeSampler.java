/*
 * Produces evenly spaced samples on [0, 1] and rounds numbers by formatting them and parsing the
 * text back.
 */
package unnamed;

import com.drew.tools.ProcessUrlUtility;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Vector;

public class RangeSampler
  extends BaseVector
  implements VectorSetter
{
  @Override
  public Vector fetchAt(int count)
  {
    Vector values = new Vector();
    // The step puts the last of count samples at 1.0: count 5 gives 0, 0.25, 0.5, 0.75, 1.0. Count
    // 0 gives an empty vector; count 1 divides by zero, giving infinity, so its only sample is 0
    // times infinity, which is NaN.
    double d1 = 1.0D / (count - 1);
    for (int i = 0; i < count; i++)
    {
      double d2 = i * d1;
      values.add(new Double(d2));
    }
    return values;
  }
  
  public double formatValue(double value)
  {
    DecimalFormat format = 
      (DecimalFormat)NumberFormat.getInstance(new Locale(ProcessUrlUtility.F(""), EncodedStrings.decode("")));
    
    format.applyPattern(ProcessUrlUtility.F(""));
    // Double.valueOf throws NumberFormatException if the locale's output is not plain Java number
    // syntax.
    return Double.valueOf(format.format(value)).doubleValue();
  }
  
  @Override
  public void load(Vector values) {}
}
