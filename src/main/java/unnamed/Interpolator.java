/*
 * Extends BaseTransform with a lookup of a ColorValue at indices indx and indy.
 */
package unnamed;

public interface Interpolator
    extends BaseTransform
{
    public ColorValue interpolate(int indx, int indy, ColorValue value);
}
