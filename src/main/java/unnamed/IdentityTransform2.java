/*
 * Returns a copy of target, ignoring source and the settings.
 */
package unnamed;

public class IdentityTransform2 implements VectorOperation {

  public IdentityTransform2(final TransformSettings settings) {
    this();
  }

  private IdentityTransform2() {
  }


  public double[] compute(final double[] source, final double[] target) {
    return (double[]) target.clone();
  }
}
