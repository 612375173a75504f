/*
 * Contract for combining two double operands into a single double result.
 */
package unnamed;

public interface BinaryFunction {
  double applyAsDouble(double left, double right);
}
