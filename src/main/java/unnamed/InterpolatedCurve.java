/*
 * A CurveFunction whose compute passes all five arguments unchanged to CurveMath.interpolate and
 * returns its result.
 */
package unnamed;

public final class InterpolatedCurve extends CurveFunction {
   @Override
   public double compute(double x0, double y0, double x1, double y1, boolean flag) {
      return CurveMath.interpolate(x0, y0, x1, y1, flag);
   }
}
