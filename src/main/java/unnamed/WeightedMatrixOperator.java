/*
 * Builds one operator matrix, basis times a row-scaled copy of rowSource's data, and applies it to
 * matrices, arrays and vector data by multiplication; enabled is only stored and reported.
 */
package unnamed;

public class WeightedMatrixOperator
  implements SaveContext
{
  private boolean enabled;
  private final Matrix operator;
  
  public Matrix apply(Matrix matrix)
    throws IllegalArgumentException
  {
    return operator.multiply(matrix);
  }
  
  private WeightedMatrixOperator(double[] divisors, Matrix rowSource, Matrix basis, boolean enabled)
  {
    // Rows are scaled in the array returned by getData, so rows past divisors.length keep their
    // values, while more divisors than rows throws ArrayIndexOutOfBoundsException. Example:
    // divisors {2, 0} with rows {{4, 6}, {1, 1}} give {{2, 3}, {0, 0}}.
    double[][] rows = rowSource.getData();
    for (int i = 0; i < divisors.length; i++)
    {
      // Each row is scaled by the inverse of its divisor; rows with a non-positive divisor become zero
      double d = divisors[i] > 0.0D ? 1.0D / divisors[i] : 0.0D;
      double[] row = rows[i];
      for (int j = 0; j < row.length; j++) {
        row[j] *= d;
      }
    }
    operator = basis.multiply(new ArrayMatrix(rows, false));
    this.enabled = enabled;
  }
  
  public Matrix getOperator()
  {
    return operator;
  }
  
  public double[] applyVector(double[] values)
    throws IllegalArgumentException
  {
    return operator.operate(values);
  }
  
  public boolean isEnabled()
  {
    return enabled;
  }
  
  public VectorData applyMatrix(VectorData vector)
    throws IllegalArgumentException
  {
    return operator.operateVector(vector);
  }
}
