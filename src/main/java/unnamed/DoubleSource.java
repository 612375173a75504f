/*
 * Declares ways to read a double, either overall or for one particle index, plus a deprecated
 * setter.
 */
package unnamed;

public interface DoubleSource
{
    double value();

    @Deprecated
    void setValue(double value);

    double valueAt( int particle ) throws ValueException;

    double getValue();

}
