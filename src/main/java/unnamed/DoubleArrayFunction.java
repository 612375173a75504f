/*
 * apply hands the whole array to ArrayMath.evaluate and returns its result unchanged.
 */
package unnamed;

public final class DoubleArrayFunction extends ArrayFunction {
   @Override
   public double apply(double[] d) {
      return ArrayMath.evaluate(d);
   }
}
