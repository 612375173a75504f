/*
 * Rate function that combines its two arguments by multiplying them.
 */
package unnamed;

public final class MultiplyOp extends RateFunction {

   public MultiplyOp() {
   }

   @Override
   public double apply(double a, double b) {
      return a * b;
   }
}
