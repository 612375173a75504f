/*
 * Exposes an integer level and a double ratio; both setters are marked deprecated.
 */
package unnamed;

public interface ValueSource extends Lookup {

    @Deprecated
    public void setLevel(int level);

    public int getLevel();

    public double getRatio();

    @Deprecated
    public void setRatio(double ratio);
}
