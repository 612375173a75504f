/*
 * Linearly interpolates from start to end; apply(2, 6, 0.5) returns 4.
 */
package unnamed;

public class IdentityTransform implements Transform
{
    public final float apply(float start, float end, float t)
    {
        return start + (end - start) * t;
    }
}
