/*
 * Applies roundAwayFromZero with the second operand cast to int, so 2.9 becomes 2.
 */
package unnamed;

public final class PowerFunction2 extends NumericOperation {

        @Override
        public double apply(double op0, double op1) {
          return MathFunctions.roundAwayFromZero(op0,(int)op1);
        }
}
