/*
 * Extends Described with a getter and a deprecated setter for one double value.
 */
package unnamed;

public interface ParameterizedSampler extends Described {
    @Deprecated
    void setValue(double value);

    double getValue();
}
