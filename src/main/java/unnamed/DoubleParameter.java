/*
 * Declares a ranged, described double parameter that exposes a scale, an interval and a scaling
 * operation.
 */
package unnamed;

public interface DoubleParameter extends Described, Ranged<Double> {
    public double getScale();

    public double scaled(Double br_scaleby);

    public double getInterval();

    @Deprecated
    public void setInterval(double d);

    @Deprecated
    public void setScale(double d);
}
