/*
 * A colour value that can also report a single double value.
 */
package unnamed;

public interface DoubleValueSource extends ColorValue {
   double getValue();
}
