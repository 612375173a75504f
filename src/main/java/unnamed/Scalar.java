/*
 * Holds one double that can be read and replaced.
 */
package unnamed;

public interface Scalar {

    public void setValue(double value);

    public double getValue();

}
