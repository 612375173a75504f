/*
 * Lookup that exposes a ratio and a count. Both setters are deprecated.
 */
package unnamed;

public interface RatioSink extends Lookup {

    @Deprecated
    public void setRatio(double ratio);

    @Deprecated
    public void setCount(int count);

    public double getRatio();

    public int getCount();
}
