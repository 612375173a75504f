/*
 * Returns the squared Euclidean norm of (a, b): 3 and 4 give 25.
 */
package unnamed;

public final class NormSquaredFunction
  implements BinaryFunction
{
  public double applyAsDouble(final double a, final double b)
  {
    return a * a + b * b;
  }
}
