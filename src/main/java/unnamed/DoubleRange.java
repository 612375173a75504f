/*
 * Declares an interval read through getLow and getHigh; both setters are deprecated.
 */
package unnamed;

public interface DoubleRange extends Described {
   @Deprecated
   void setLow(double p0);
   
   @Deprecated
   void setHigh(double p0);
   
   double getLow();
   
   double getHigh();
}
