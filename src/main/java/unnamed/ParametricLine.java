/*
 * Evaluates a function along a line: for t it passes the point origin + t·direction, over the
 * first dimension coordinates, to Integrator.valueAt. Origin (1,2), direction (3,0) and t = 2 give
 * (7,2).
 */
package unnamed;

public class ParametricLine implements Signal {
  public final double[] origin;
  public final double[] direction;
  public final Delegate function;
  public final int dimension;

  public ParametricLine(final Delegate f,
                        final int dim,
                        final double[] p0,
                        final double[] delta)
  {
    function = f;
    dimension = dim;
    origin = p0;
    direction = delta;
  }

  public double evaluate(final double t)
    throws ValuesException
  {
    final double[] point = new double[dimension];
    for (int i = 0; i < dimension; i++) {
      point[i] = origin[i] + t * direction[i];
    }
    return Integrator.valueAt(function.target, point);
  }
}
