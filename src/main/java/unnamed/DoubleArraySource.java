/*
 * Supplies an array of double values to whatever consumes it.
 */
package unnamed;

public interface DoubleArraySource {
   double[] getValues();
}
